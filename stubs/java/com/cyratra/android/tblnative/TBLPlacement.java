// Stand-in for the Taboola SDK's TBLPlacement (com.cyratra.android.tblnative), missing from the in-tree copy.
// The app only keeps a field of this type.
package com.cyratra.android.tblnative;

public class TBLPlacement {
}
