// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnDismissListener (not served by
// any Maven registry): told when a picker closes; o is the picker.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
