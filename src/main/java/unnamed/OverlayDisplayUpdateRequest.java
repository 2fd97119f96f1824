/*
 * Holds an immutable pair of nullable strings, returned by zza as the session token and by zzb as
 * the app id. equals accepts any zzgry and compares both values null-safely through those
 * accessors, so another zzgry subclass with the same values compares equal. hashCode treats null
 * as 0, and toString prints both values.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzgry;

public final class OverlayDisplayUpdateRequest extends zzgry {
	@Nullable
	private final String appId;
	@Nullable
	private final String sessionToken;

	public OverlayDisplayUpdateRequest(String sessionToken, String appId) {
		this.sessionToken = sessionToken;
		this.appId = appId;
	}

	@Override
	public final boolean equals(@Nullable Object object) {
		if(object == this) {
			return true;
		}
		if(object instanceof zzgry) {
			zzgry other = (zzgry)object;
			String sessionToken = this.sessionToken;
			if(sessionToken == null ? other.zza() == null : sessionToken.equals(other.zza())) {
				String appId = this.appId;
				if(appId == null ? other.zzb() == null : appId.equals(other.zzb())) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int appIdHash = 0;
		String sessionToken = this.sessionToken;
		int sessionTokenHash = sessionToken == null ? 0 : sessionToken.hashCode();
		String appId = this.appId;
		if(appId != null) {
			appIdHash = appId.hashCode();
		}
		// 0xF4243 is 1000003, the same as the multiplier. With both strings null the result is
		// 1000003 * 1000003, which overflows int to -721379959.
		return (sessionTokenHash ^ 0xF4243) * 1000003 ^ appIdHash;
	}

	@Override
	public final String toString() {
		String sessionToken = this.sessionToken;
		String appId = this.appId;
		// Presizes the builder: 49 is the length of the fixed text
		// "OverlayDisplayUpdateRequest{sessionToken=" (41) plus ", appId=" (8), and 1 is for the
		// closing brace. A null field counts as the 4 characters of "null".
		StringBuilder stringBuilder = new StringBuilder(String.valueOf(sessionToken).length() + 49 + String.valueOf(appId).length() + 1);
		BuilderUtils.appendStrings(stringBuilder, "OverlayDisplayUpdateRequest{sessionToken=", sessionToken, ", appId=", appId);
		return stringBuilder.append("}").toString();
	}

	@Override
	@Nullable
	public final String zza() {
		return this.sessionToken;
	}

	@Override
	@Nullable
	public final String zzb() {
		return this.appId;
	}
}
