/*
 * Builds and shows untitled dialogs from layout resources and binds their buttons to LoadCallback
 * through small listener classes, each of which calls the callback before dismissing the dialog.
 * Both methods create the Dialog locally and keep no reference to it, so a button click or a touch
 * outside is the only way it closes. Touching outside cancels the dialog without calling the
 * callback.
 */
package com.welvirex.bigoedu.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.callback.LoadCallback;

/**
 * 简化 {@link android.app.Dialog} 创建的工具类
 */
public class DialogUtil {

    /**
     * 构建一个封装了处理动作的对话框
     *
     * <p>对于点击确认按扭会触发 {@link LoadCallback#onLoadStart()} 方法的调用
     * <p>对于点击取消按扭会触发 {@link LoadCallback#onLoadFinish()} 方法的调用
     *
     * @param isButtonTextCustom 是否自定义对话框按扭上显示的文本
     * @param context            {@link Context}
     * @param confirmButtonText  确认按扭上的文本
     * @param cancelButtonText   取消按扭上的文本
     * @param message            对话框信息
     * @param callback           处理按扭回调
     */
    public static void showTwoButtonDialog(boolean isButtonTextCustom,
                                           Context context,
                                           String confirmButtonText,
                                           String cancelButtonText,
                                           String message,
                                           LoadCallback callback) {
        Dialog dialog = new Dialog(context);
        // The layout is inflated without a parent because setContentView attaches it below.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_single_message_layout, null);
        TextView messageView = (TextView) root.findViewById(R.id.id_dialog_message);
        TextView submitView = (TextView) root.findViewById(R.id.id_dialog_submit);
        TextView cancelView = (TextView) root.findViewById(R.id.id_dialog_cancel);
        // When this is false, the button texts from the layout are kept and both text arguments
        // are ignored.
        if (isButtonTextCustom) {
            submitView.setText(confirmButtonText);
            cancelView.setText(cancelButtonText);
        }
        // The Android framework accepts a window feature request only before content is set, so
        // this call has to come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        messageView.setText(message);
        // Confirm maps to onLoadStart and cancel maps to onLoadFinish; each listener dismisses the
        // dialog after calling back.
        submitView.setOnClickListener(new DialogConfirmListener(callback, dialog));
        cancelView.setOnClickListener(new DialogCancelListener(callback, dialog));
        // Touching outside dismisses the dialog without running either listener, so the callback
        // receives no call in that case.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 显示只有一个按扭的对话框
     *
     * @param context           {@link Context}
     * @param message           对话框消息内容
     * @param buttonText        对话框按扭上的文本
     * @param defaultAction     对于的默认动作
     */
    public static void showSingleButtonDialog(Context context, String message, String buttonText, LoadCallback defaultAction) {
        Dialog dialog = new Dialog(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_single_button_layout, null);
        TextView messageView = (TextView) root.findViewById(R.id.id_dialog_message);
        TextView submitView = (TextView) root.findViewById(R.id.id_dialog_submit_button);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        messageView.setText(message);
        submitView.setText(buttonText);
        // The single button reports onLoadStart, just as the confirm button does in the two-button
        // dialog.
        submitView.setOnClickListener(new DialogSubmitListener(defaultAction, dialog));

        // Places the dialog at the bottom centre of the screen instead of the default centre.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // With BOTTOM gravity, y is an offset in pixels up from the bottom edge, so the dialog
        // sits 61 px above it.
        lp.y = 61;
        window.setAttributes(lp);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
