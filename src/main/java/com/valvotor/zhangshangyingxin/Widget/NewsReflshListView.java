/*
 * Adds paging on scroll to a ListView through a footer row with a spinner and a message. The
 * scroll listener fires when the last row, footer included, comes into view. loadMore then
 * increments page, shows the spinner and marks the list as loading, and
 * OnLoadListener.loadNextPage fetches the data. The caller must answer with loadSuccess to allow
 * the next trigger or loadEnd to stop triggers. Until one of them runs, the loading status blocks
 * further requests.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.R;

public class NewsReflshListView extends ListView {
    public void setContext(Context context) {
        mContext = context;
    }

    private Context mContext;

    public int getPage() {
        return page;
    }

    /**
     * Starts at 1 and goes up before each loadNextPage call, so the listener sees the number of
     * the page to fetch. setPage sets it directly.
     */
    private int page = 1;

    public void setPage(int page) {
        this.page = page;
    }

    private ProgressBar mIvFooter;
    private TextView mTvMsg;
    private RelativeLayout mLayout;
    private AnimationDrawable mAd;

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_END = 3;

    public NewsReflshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View footerView = LayoutInflater.from(context).inflate(R.layout.reflash_listview_xml, null);
        mIvFooter = (ProgressBar) footerView.findViewById(R.id.reflash_listview_loading);
        mTvMsg = (TextView) footerView.findViewById(R.id.reflash_listview_tv);
        mLayout = (RelativeLayout) footerView.findViewById(R.id.reflash_listview_layout);
        // The footer counts toward totalItemCount, which is why onScroll ignores totals of one or
        // less.
        this.addFooterView(footerView);

        this.setOnScrollListener(onScrollListener);
    }


    public void loadMore() {
        page++;
        mLayout.setVisibility(VISIBLE);
        mIvFooter.setVisibility(VISIBLE);
        mTvMsg.setText("数据加载中");

        currStatus = STATUS_LOADING;

    }

    public void loadSuccess() {
        currStatus = STATUS_SUCCESS;
        mIvFooter.setVisibility(GONE);
        mLayout.setVisibility(VISIBLE);
        mTvMsg.setVisibility(VISIBLE);
        mTvMsg.setText("上拉加载更多");
    }

    public void loadEnd() {
        mLayout.setVisibility(VISIBLE);
        mIvFooter.setVisibility(View.GONE);
        currStatus = STATUS_END;
        mTvMsg.setVisibility(View.VISIBLE);
        mTvMsg.setText("没有更多数据了");
        mTvMsg.setVisibility(VISIBLE);
    }

    /**
     * Hides the footer without changing the status, so reaching the bottom can still start a load
     * unless loading or end is set.
     */
    public void FooterViewGone() {
        mIvFooter.setVisibility(GONE);
        mTvMsg.setVisibility(GONE);
        mLayout.setVisibility(GONE);
    }


    private OnLoadListener onLoadListener;

    //加载下一页的监听
    public interface OnLoadListener {
        public void loadNextPage();
    }

    /**
     * Starts at 0, which is neither loading nor end, so the first time the bottom is reached a
     * load is allowed.
     */
    private int currStatus;

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    private OnScrollListener onScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            //此时判断是否在底部LinearLayout底部
            //用当前页的第一个+可见的数量如果等于总数表示到了底部
            if (totalItemCount <= 1)
                return;
            // With 10 rows plus the footer the total is 11. A first visible row of 3 with 8
            // visible gives 11, so a load starts. With no listener nothing happens and page does
            // not change.
            if (firstVisibleItem + visibleItemCount == totalItemCount && currStatus != STATUS_LOADING && currStatus != STATUS_END) {
                //当出现此种情况，第一次加载变表示加载中，同时加载下一页
                if (onLoadListener != null) {
                    loadMore();//改变加载样式的
                    onLoadListener.loadNextPage();

                }
            }
        }
    };
}
