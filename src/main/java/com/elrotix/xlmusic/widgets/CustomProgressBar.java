package com.elrotix.xlmusic.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.application.XLMusicApplication;

/**
 * A modal "loading" dialog. One instance shows one dialog at a time.
 */
public class CustomProgressBar {

    private Dialog dialog;

    public Dialog show(Context context) {
        return show(context, null);
    }

    /**
     * Shows the dialog with the message, closing any dialog this instance still shows.
     */
    public Dialog show(Context context, CharSequence message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.widgets_custom_progress_dialog, null);
        TextView txtMessage = view.findViewById(R.id.txt_custom_progress_message);
        txtMessage.setText(message);
        txtMessage.setVisibility(message != null ? View.VISIBLE : View.GONE);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * The last dialog shown; before the first show, a dialog never shown, so dismiss() does nothing.
     */
    public Dialog getDialog() {
        if (dialog == null) {
            dialog = new Dialog(XLMusicApplication.appContext);
        }
        return dialog;
    }
}
