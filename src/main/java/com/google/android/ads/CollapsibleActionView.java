/*
 * A deprecated pair of callbacks for an action view collapsing and expanding.
 */
package com.google.android.ads;

@Deprecated
public interface CollapsibleActionView {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
