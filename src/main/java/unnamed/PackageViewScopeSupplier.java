/*
 * Builds the member scope of a Kotlin reflection package view on demand. If the view reports
 * isEmpty(), the shared empty scope is returned; otherwise the member scope of each package
 * fragment is collected, a SubpackagesScope for the view's module and FqName is appended after
 * them, and all are combined into one named ChainedMemberScope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SubpackagesScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class PackageViewScopeSupplier implements Function0 {
    private final LazyPackageViewDescriptorImpl packageView;

    public PackageViewScopeSupplier(LazyPackageViewDescriptorImpl lazyPkg) {
        this.packageView = lazyPkg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty[] delegatedProperties = LazyPackageViewDescriptorImpl.a;
        LazyPackageViewDescriptorImpl lazyPackageViewDescriptorImpl = this.packageView;
        if (lazyPackageViewDescriptorImpl.isEmpty()) {
            return MemberScope.Empty.INSTANCE;
        }
        Iterable fragments = lazyPackageViewDescriptorImpl.getFragments();
        // Presizes the list to the fragment count when fragments is a Collection, otherwise to 10.
        ArrayList scopes = new ArrayList(CollectionSizeKt.collectionSizeOrDefault(fragments, 10));
        Iterator it = fragments.iterator();
        while (it.hasNext()) {
            scopes.add(((PackageFragmentDescriptor) it.next()).getMemberScope());
        }
        // plus returns a new list, leaving scopes unchanged, with the SubpackagesScope placed
        // after every fragment scope.
        List allScopes = CollectionsKt___CollectionsKt.plus(scopes, new SubpackagesScope(lazyPackageViewDescriptorImpl.getModule(), lazyPackageViewDescriptorImpl.getFqName()));
        // The debug name joins the FqName and module name; for example the package
        // kotlin.collections gives "package view scope for kotlin.collections in " followed by the
        // module name.
        return ChainedMemberScope.Companion.create("package view scope for " + lazyPackageViewDescriptorImpl.getFqName() + " in " + lazyPackageViewDescriptorImpl.getModule().getName(), allScopes);
    }
}
