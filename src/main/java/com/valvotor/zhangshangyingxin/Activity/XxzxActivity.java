/*
 * Shows a paged list fetched from the server, ten items per request, with pull-to-refresh and
 * load-more on scroll. getPostXxzxDate is the only path to the network. onCreate, the scroll
 * listener and onResume call it only when the shared preference flag shows no request in flight,
 * while a refresh cancels the current call and issues a new one. The callback appends each
 * returned page to the adapter and advances mPageNumber while full pages keep coming. It also
 * shows an empty-state layout when the adapter has no items. initialState resets paging and clears
 * the adapter so a refresh starts again from page one.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.XxzxDateAdapter;
import com.valvotor.zhangshangyingxin.Bean.ReturnXxzxDate;
import com.valvotor.zhangshangyingxin.Bean.XxzxDate;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Densityutils;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.HeaderView;
import com.valvotor.zhangshangyingxin.Widget.VRefreshLayout;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class XxzxActivity extends Activity implements XxzxDateAdapter.OnInfoItemClick {
    private Context mContext;
    public MyApplication MyApp;
    private PreferenceManager mPreferenceManager;
    private XxzxDateAdapter mXxzxDateAdapter;
    private View mHeaderView;
    /**
     * Index of the first fully visible row, or -1 when unknown; the scroll listener writes it and
     * initialState resets it.
     */
    private int mFirstVisibleItem = -1;
    /**
     * Gate for load-more: cleared while a request runs and after a short page, and set again when
     * a request ends or a full page arrives.
     */
    private boolean mCanLoad = true;
    private ArrayList<XxzxDate> mXxzxDates;
    /**
     * 1-based page to request next; it only advances after a full page of ten.
     */
    private int mPageNumber = 1;
    private int mPosition = -1;
    /**
     * Turns false once a page returns fewer than ten items, after which scrolling to the bottom
     * shows the no-more-items message; initialState sets it back to true.
     */
    private Boolean isNochache = true;
    /**
     * True when the last outcome left the list empty (an empty first page, or a failure with no
     * items shown), which makes onResume try the request again.
     */
    private Boolean isNocount = true;
    /**
     * The request currently awaited; both callbacks compare against it to drop results of a
     * replaced or cancelled call.
     */
    private Call<String> mXxzxCall;
    // Bound by XxzxActivity$$ViewBinder
    RecyclerView mScreenXxzxListRecyclerview;
    VRefreshLayout mScreenXxzxRefreshLayout;
    /**
     * Empty-state layout, shown when the adapter holds no items after a request.
     */
    LinearLayout mScreenXxzxImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxzx);
        ButterKnife.bind(this);
        mContext = this;
        mPreferenceManager = new PreferenceManager(mContext);
        MyApp = (MyApplication) getApplication();
        mXxzxDateAdapter = new XxzxDateAdapter(mContext, this);
        mXxzxDates = new ArrayList<>();
        // The first page is requested only if no other request is marked in flight.
        if (mPreferenceManager.getISURL().equals("0")) {
            getPostXxzxDate();
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setRecyclerViewAdapter(mXxzxDateAdapter, linearLayoutManager, new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mFirstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = XxzxActivity.this.mXxzxDateAdapter.getItemCount();
                // Load-more trigger: with 10 items, seeing index 9 gives 9 + 1 >= 10, so the next
                // page is requested, as long as no request is running and the last page was full.
                if (mCanLoad && lastVisibleItemPosition + 1 >= totalItemCount) {
                    if (mPreferenceManager.getISURL().equals("0")) {
                        getPostXxzxDate();
                    }
                }
                if (isSlideToBottom(recyclerView) & !isNochache) {
                    ToastUtil.show(mContext, R.string.zwgdxx);
                }
                // Pull-to-refresh is enabled only while row 0 is fully visible, so dragging down
                // mid-list scrolls instead of refreshing.
                mScreenXxzxRefreshLayout.setEnabled(linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        }, new VRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging and adapter contents are reset before fetching, so the refresh starts
                // over from page one.
                initialState();
                if (mPreferenceManager.getISURL().equals("0")) {
                    getPostXxzxDate();
                } else if (mXxzxCall != null) {
                    mXxzxCall.cancel();
                    getPostXxzxDate();
                }
                // The spinner stops after a fixed two seconds, whether or not the request has
                // finished.
                mScreenXxzxRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScreenXxzxRefreshLayout.refreshComplete();
                    }
                }, 2000);
            }
        });
        // The scroll position is restored only when the adapter already has rows and a position
        // was recorded.
        if (mXxzxDateAdapter.isEmpty()) {
        } else if (mFirstVisibleItem >= 0) {
            linearLayoutManager.scrollToPosition(mFirstVisibleItem);
        }
    }

    /**
     * Attaches the layout manager, adapter and both listeners, then installs a HeaderView 64 dp
     * high as the refresh header; it uses the bound views, so it must run after ButterKnife.bind.
     */
    protected void setRecyclerViewAdapter(XxzxDateAdapter mAdapter
            , LinearLayoutManager linearLayoutManager
            , RecyclerView.OnScrollListener onScrollListener
            , VRefreshLayout.OnRefreshListener onRefreshListener) {
        mScreenXxzxListRecyclerview.setHasFixedSize(true);
        mScreenXxzxListRecyclerview.setLayoutManager(linearLayoutManager);
        mScreenXxzxListRecyclerview.setAdapter(mAdapter);
        mScreenXxzxListRecyclerview.addOnScrollListener(onScrollListener);
        mScreenXxzxRefreshLayout.addOnRefreshListener(onRefreshListener);
        mHeaderView = new HeaderView(this);
        mHeaderView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp2px(64))
        );
        mScreenXxzxRefreshLayout.setBackgroundColor(Color.DKGRAY);
        mScreenXxzxRefreshLayout.setAutoRefreshDuration(400);
        mScreenXxzxRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
        mScreenXxzxRefreshLayout.setHeaderView(mHeaderView);
        mScreenXxzxRefreshLayout.setBackgroundColor(Color.WHITE);
    }

    /**
     * Returns paging to its starting values and empties the adapter, so the next getPostXxzxDate
     * asks for page 1 again.
     */
    private void initialState() {
        isNochache = true;
        mCanLoad = true;
        mPageNumber = 1;
        mFirstVisibleItem = -1;
        if (mXxzxDateAdapter != null) {
            mXxzxDateAdapter.removeAll();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Opens the detail screen for the tapped row, passing that row's getDm() value under the
        // extra "key".
        mPosition = position;
        Intent intent = new Intent(mContext, XxzxContentActivity.class);
        intent.putExtra("key", mXxzxDateAdapter.get(position).getDm());
        startActivity(intent);
    }

    public void getPostXxzxDate() {
        // Stored "1" marks a request in flight, and every caller checks for "0" first. It goes
        // back to "0" as soon as the request ends, whatever its outcome.
        mPreferenceManager.setISURL("1");
        // Cleared at the start so onResume does not fire a second request while this one runs; the
        // callback sets it again if the list ends up empty.
        isNocount = false;
        mCanLoad = false;
        Retrofit retrofit = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus-app.example/");
        final MyTestApiService apiService = retrofit.create(MyTestApiService.class);
        // Posts the page number and a fixed page size of 10 to the stored service URL plus the
        // titles path, each value passed through Escape.escape; the third argument is sent empty.
        mXxzxCall = apiService.postXxzxDate(mPreferenceManager.getServiceUrl() + "/wap/getTitles.action",
                Escape.escape(mPreferenceManager.getUserId()),
                "",
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(mPageNumber + ""),
                Escape.escape("10")
        );
        mXxzxCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Ignores responses from calls that were replaced or cancelled, so only the
                // current call can reset the in-flight flag.
                if (call != mXxzxCall) {
                    return;
                }
                mXxzxCall = null;
                // The flag and the load gate are released before parsing, so an unsuccessful HTTP
                // status or a parse error still leaves the list able to retry.
                mPreferenceManager.setISURL("0");
                mCanLoad = true;
                if (response.isSuccessful()) {
                    try {
                        // A body whose HTML-stripped text is under four characters is not parsed;
                        // it only shows a message.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                            ReturnXxzxDate mReturnXxzxDate;
                            mReturnXxzxDate = gson.fromJson(response.body().toString(), ReturnXxzxDate.class);
                            // Flag "0" is success, and the returned token replaces the stored one
                            // for the next call.
                            if (mReturnXxzxDate.getFlag() != null && mReturnXxzxDate.getFlag().equals("0")) {
                                mPreferenceManager.setApiToken(mReturnXxzxDate.getTocken());
                                mPreferenceManager.setISURL("0");
                                // mXxzxDates holds only the current page: it is cleared and
                                // refilled each time, then appended to the adapter.
                                mXxzxDates.clear();
                                if (mReturnXxzxDate.getResultSet() != null && mReturnXxzxDate.getResultSet().size() > 0) {
                                    mXxzxDates.addAll(mReturnXxzxDate.getResultSet());
                                }
                                // isNocount stays true only when page 1 came back empty.
                                if (mPageNumber > 1) {
                                    isNocount = false;
                                } else if (mXxzxDates.size() > 0) {
                                    isNocount = false;
                                } else {
                                    isNocount = true;
                                }
                                if (mXxzxDates.size() > 0) {
                                    mScreenXxzxImageLayout.setVisibility(View.GONE);
                                }
                                // A short page marks the end. With 10 items the next page is
                                // queued (page 1 becomes 2); with 3 items loading stops, and
                                // scrolling to the bottom shows the no-more message.
                                if (mXxzxDates.size() < 10) {
                                    mCanLoad = false;
                                    isNochache = false;
                                } else {
                                    mPageNumber++;
                                    mCanLoad = true;
                                }
                                mXxzxDateAdapter.addAll(mXxzxDates);
                                // The empty-state layout is shown only when the adapter has no
                                // items at all, so a later empty page leaves existing rows
                                // visible.
                                if (mXxzxDateAdapter.getItemCount() == 0) {
                                    mScreenXxzxImageLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (mReturnXxzxDate.getFlag() != null && mReturnXxzxDate.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                // Any other flag still stores the returned token before showing
                                // the failure message.
                                mPreferenceManager.setApiToken(mReturnXxzxDate.getTocken());
                                mPreferenceManager.setISURL("0");
                                ToastUtil.show(mContext, R.string.fwsb);
                            }
                        }

                    } catch (Exception e) {
                        // A malformed or missing body or a JSON type mismatch lands here; the
                        // exception is logged and a message shown.
                        e.printStackTrace();
                        ToastUtil.show(mContext, R.string.ffzyw);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Failures of a replaced or cancelled call are dropped here, as in onResponse.
                if (call != mXxzxCall) {
                    return;
                }
                mXxzxCall = null;
                mPreferenceManager.setISURL("0");
                mCanLoad = true;
                // On a network failure the empty-state layout and isNocount follow whether any
                // items are already shown, so onResume retries only when the list is empty.
                if (mXxzxDateAdapter.getItemCount() == 0) {
                    mScreenXxzxImageLayout.setVisibility(View.VISIBLE);
                    isNocount = true;
                } else {
                    mScreenXxzxImageLayout.setVisibility(View.GONE);
                    isNocount = false;
                }
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Converts density-independent pixels to pixels for this activity; it is used for the 64 dp
     * header height.
     */
    protected int dp2px(float dp) {
        return Densityutils.dp2px(this, dp);
    }

    /**
     * Reports the bottom when visible extent plus scroll offset reaches the total range: range
     * 2000, extent 800 and offset 1200 give 2000 >= 2000, so true. A null view counts as not at
     * the bottom.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        // Retries the fetch on returning to the screen, but only when the last outcome left the
        // list empty and no request is in flight.
        if (isNocount && mPreferenceManager.getISURL().equals("0")) {
            getPostXxzxDate();
        }
        super.onResume();
    }
}
