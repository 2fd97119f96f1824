/*
 * Stores an OpenUrlHandler and a ClickNotificationHandler in private fields that are reached only
 * through four static methods, each taking the holder as its first argument: a and b read them,
 * and c and d write them.
 */
package com.google.android.libraries.searchinapps;

/**
 * Helper class used to store click handlers. They handle user actions to
 * click.
 */
public final class e
{
    private SearchSuggestionsViewOptions.OpenUrlHandler zza;
    private SearchSuggestionsViewOptions.ClickNotificationHandler zzb;

    public e()
    {
    }

    public static SearchSuggestionsViewOptions.ClickNotificationHandler a(e holder)
    {
        return holder.zzb;
    }

    public static SearchSuggestionsViewOptions.OpenUrlHandler b(e holder)
    {
        return holder.zza;
    }

    /**
     * Both fields stay null until set, and each setter overwrites any earlier handler.
     */
    public static void c(e holder, SearchSuggestionsViewOptions.ClickNotificationHandler clickNotificationHandler)
    {
        holder.zzb = clickNotificationHandler;
    }

    public static void d(e holder, SearchSuggestionsViewOptions.OpenUrlHandler openUrlHandler)
    {
        holder.zza = openUrlHandler;
    }
}
