/*
 * Lets only one RadioButton be checked among all the buttons anywhere beneath this layout. A
 * hierarchy watcher catches each child as it is added. watch then walks into nested groups, giving
 * every RadioButton the shared checked listener and every group the same watcher. When a button
 * becomes checked, the listener unchecks every other button in the tree and then reports the
 * button's id.
 */
package com.valtabex.qq.driverplatform.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：RadioButton可以放在任意层的子布局里（包括之后加入的），选中一个时取消其他的
 */
public class MutilRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MutilRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener mListener;
    /**
     * True only while uncheckOthers runs. Any checked event that arrives during that time is
     * ignored and is not reported.
     */
    private boolean mProtect;

    private final OnHierarchyChangeListener mWatcher = new OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            watch(child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
        }
    };

    private final CompoundButton.OnCheckedChangeListener mButtonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (!isChecked || mProtect) {
                return;
            }
            mProtect = true;
            uncheckOthers(MutilRadioGroup.this, button);
            mProtect = false;
            if (mListener != null) {
                mListener.onCheckedChanged(MutilRadioGroup.this, button.getId());
            }
        }
    };

    public MutilRadioGroup(Context context) {
        this(context, null);
    }

    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children inflated from XML are added after this call, so the watcher sees each of them.
        // If a caller later sets its own hierarchy listener, it replaces the watcher.
        super.setOnHierarchyChangeListener(mWatcher);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    private void watch(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            button.setOnCheckedChangeListener(mButtonListener);
            // A button that is already checked when it joins counts as a fresh check: it unchecks
            // the others and its id is reported.
            if (button.isChecked()) {
                mButtonListener.onCheckedChanged(button, true);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Nested groups get the same watcher, so buttons added to them later are hooked too.
            // This replaces whatever hierarchy listener the group had before.
            group.setOnHierarchyChangeListener(mWatcher);
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    private void uncheckOthers(ViewGroup group, View checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (child != checked) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                // The search goes down through every nested group, so a button's depth does not
                // matter.
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
