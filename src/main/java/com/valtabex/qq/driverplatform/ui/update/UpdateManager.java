/*
 * Shows an update prompt through one shared instance. Callers chain init, updateContent,
 * downloadUrl and lastestVerName to set its fields, then call update. update builds a CommonDialog
 * that cannot be closed by touching outside it, and its positive button opens the download link
 * with an ACTION_VIEW intent. init has to come before every update call, because update clears the
 * context.
 */
package com.valtabex.qq.driverplatform.ui.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valtabex.qq.driverplatform.ui.widget.CommonDialog;

/**
 * 版本更新：提示新版本及更新内容，确认后用浏览器打开下载地址
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();
    private Context context;
    private String content, url, verName;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public UpdateManager init(Context context) {
        this.context = context;
        return this;
    }

    public UpdateManager updateContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateManager downloadUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateManager lastestVerName(String verName) {
        this.verName = verName;
        return this;
    }

    public void update() {
        final Context ctx = context;
        final String link = url;
        // Context and link are copied into finals for the click listener, and the shared context
        // is cleared so the singleton does not keep it. content, url and verName stay set for the
        // next call.
        context = null;
        new CommonDialog.Builder(ctx).setCanceledOnTouchOutside(false)
                .setTitle("发现新版本 " + verName).setMessage(content)
                .setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }
                }).setNegativeButton("以后再说", null)
                .show();
    }
}
