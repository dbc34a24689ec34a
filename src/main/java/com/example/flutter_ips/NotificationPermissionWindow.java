/*
 * Shows a full-screen, focusable popup with a cancel and a save button over an activity, and dims
 * that activity's window while it is up. The constructor builds the popup through init, so show
 * can be called right after construction. Show sets the window alpha to 0.5 before displaying.
 * Every way the popup closes goes through its dismiss listener, which puts the alpha back to 1.
 * Save reports to the caller's listener and then closes the popup; cancel just closes it.
 */
package com.example.flutter_ips;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class NotificationPermissionWindow {

    private Activity mContext;
    private PopupWindow mPopView;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The activity must already have a window, because show and backgroundAlpha read and change
     * its attributes.
     */
    public NotificationPermissionWindow(Activity context, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mOnItemClickListener = onItemClickListener;

        init();
    }

    public void init() {
        View view = View.inflate(mContext, R.layout.pop_notification_promission, null);

        mPopView = new PopupWindow(mContext);
        mPopView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopView.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //如果要使按钮获得焦点，一定要设置popWindow能够获得焦点
        mPopView.setFocusable(true);
        //设置点击popWindow外部不会消失
        mPopView.setOutsideTouchable(false);
        mPopView.setContentView(view);

        mPopView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                /**
                 * 当popWindow消失时，屏幕变回本来的样子
                 */
                backgroundAlpha(1f);
            }
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the save button does nothing, and the popup stays open.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClicked();
                    dismiss();
                }
            }
        });
    }

    public void show() {
        // Dimming comes first, and the dismiss listener undoes it, so each show is balanced by the
        // restore when the popup closes.
        backgroundAlpha(0.5f);
        mPopView.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (mPopView != null) {
            mPopView.dismiss();
        }
    }

    /**
     * Gives false instead of null when no popup exists.
     */
    public Boolean isShowing() {
        if (mPopView != null) {
            return mPopView.isShowing();
        }

        return false;
    }

    /**
     * Changes the opacity of the whole activity window, for example 0.5 makes the screen behind
     * the popup half transparent.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = f;
        mContext.getWindow().setAttributes(lp);
    }

    public interface OnItemClickListener {
        public abstract void onClicked();
    }
}
