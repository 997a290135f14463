/*
 * Binds the toolbar, question title and answer text of the WtzxContentActivity layout to its
 * fields, and sets them back to null on unbind. Each lookup is required, so a missing id makes
 * bind fail. No click handlers are wired here; the activity sets up its toolbar listener itself.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class WtzxContentActivity$$ViewBinder<T extends WtzxContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_wtzx_content_toolbar, "field 'mScreenWtzxContentToolbar'");
    target.mScreenWtzxContentToolbar = finder.<Toolbar>castView(view, R.id.screen_wtzx_content_toolbar, "field 'mScreenWtzxContentToolbar'");
    view = finder.findRequiredView(source, R.id.screen_wtzx_content_title, "field 'mScreenWtzxContentTitle'");
    target.mScreenWtzxContentTitle = finder.<TextView>castView(view, R.id.screen_wtzx_content_title, "field 'mScreenWtzxContentTitle'");
    view = finder.findRequiredView(source, R.id.screen_wtzx_content_text, "field 'mScreenWtzxContentText'");
    target.mScreenWtzxContentText = finder.<TextView>castView(view, R.id.screen_wtzx_content_text, "field 'mScreenWtzxContentText'");
  }

  @Override public void unbind(T target) {
    target.mScreenWtzxContentToolbar = null;
    target.mScreenWtzxContentTitle = null;
    target.mScreenWtzxContentText = null;
  }
}
