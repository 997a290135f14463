/*
 * Connects XxzxContentActivity to its layout. bind looks up five views by id and stores them in
 * the activity's fields. It also routes clicks from three of those views to the activity's single
 * onClick, which then switches on the clicked view's id. bind must run after the layout is set,
 * and unbind clears the stored fields.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Widget.CustomPopup;

public class XxzxContentActivity$$ViewBinder<T extends XxzxContentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the bound hierarchy, so each of these ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.screen_xxzx_content_toolbar, "field 'mScreenXxzxContentToolbar'");
        target.mScreenXxzxContentToolbar = finder.castView(view, R.id.screen_xxzx_content_toolbar, "field 'mScreenXxzxContentToolbar'");
        view = finder.findRequiredView(source, R.id.screen_xxzx_content_title, "field 'mScreenXxzxContentTitle'");
        target.mScreenXxzxContentTitle = finder.castView(view, R.id.screen_xxzx_content_title, "field 'mScreenXxzxContentTitle'");
        view = finder.findRequiredView(source, R.id.screen_xxzx_content_time, "field 'mScreenXxzxContentTime'");
        target.mScreenXxzxContentTime = finder.castView(view, R.id.screen_xxzx_content_time, "field 'mScreenXxzxContentTime'");
        view = finder.findRequiredView(source, R.id.screen_xxzx_content_content, "field 'mScreenXxzxContentContent'");
        target.mScreenXxzxContentContent = finder.castView(view, R.id.screen_xxzx_content_content, "field 'mScreenXxzxContentContent'");
        // This view is both kept as a field and given a click listener, so a tap on the popup
        // itself reaches onClick with this id.
        view = finder.findRequiredView(source, R.id.screen_xxzx_content_CustomPopup_zxdl, "field 'mScreenXxzxContentCustomPopupZxdl' and method 'onClick'");
        target.mScreenXxzxContentCustomPopupZxdl = finder.castView(view, R.id.screen_xxzx_content_CustomPopup_zxdl, "field 'mScreenXxzxContentCustomPopupZxdl'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The two popup buttons are only wired for clicks and never stored in fields, so unbind
        // has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.screen_xxzx_content_CustomPopup_btn_Qx, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.screen_xxzx_content_CustomPopup_btn_Qr, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled here; the listeners set in bind stay attached to their views.
        target.mScreenXxzxContentToolbar = null;
        target.mScreenXxzxContentTitle = null;
        target.mScreenXxzxContentTime = null;
        target.mScreenXxzxContentContent = null;
        target.mScreenXxzxContentCustomPopupZxdl = null;
    }
}
