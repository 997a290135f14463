/*
 * Looks up the list and toolbar views in the source by id, casts each one and stores it in the
 * activity's fields, and unbind sets both fields back to null.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.Toolbar;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

/**
 * Butterknife字段绑定
 *
 */
public class SysqxActivity$$ViewBinder<T extends SysqxActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails when the id is absent from the source. The quoted field name is
		// only used in that error message.
		target.mList = (ListView) finder.castView((View) finder.findRequiredView(
				source, R.id.screen_regist_list, "field 'mList'"), R.id.screen_regist_list, "field 'mList'");
		target.mScreenXgmmToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(
				source, R.id.screen_smgn_toolbar, "field 'mScreenXgmmToolbar'"), R.id.screen_smgn_toolbar, "field 'mScreenXgmmToolbar'");
	}

	@Override
	public void unbind(T target) {
		target.mList = null;
		target.mScreenXgmmToolbar = null;
	}
}
