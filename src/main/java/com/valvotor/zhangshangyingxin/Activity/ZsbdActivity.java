/*
 * Shows a student's check-in details and submits the check-in, with an optional room and bed
 * choice. onCreate parses the JSON extra into a ReturnSmxxInfo and fills the labels, fee lines and
 * photo from it. When the room-assignment flag is "1", it also fetches room and bed lists and
 * builds a tappable grid of them. The fields ssdm and cwdm hold the user's chosen room and bed
 * codes between that grid and the submit path. The button bound to onClick checks that state and
 * calls baodao, which posts the result. Both requests share the same response handling on their
 * flag values: "0" stores the new token and moves on, "9" sends the user to LoginActivity, and any
 * other value stores the token and shows the server message.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Bean.Cwinfo;
import com.valvotor.zhangshangyingxin.Bean.Cwxx;
import com.valvotor.zhangshangyingxin.Bean.PassXg;
import com.valvotor.zhangshangyingxin.Bean.ReturnSmxxInfo;
import com.valvotor.zhangshangyingxin.Bean.ReturnSsxxInfo;
import com.valvotor.zhangshangyingxin.Bean.SfxxBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Densityutils;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The view fields stay package-private with no modifier so the generated ViewBinder, which lives
 * in the same package, can assign them directly.
 */
public class ZsbdActivity extends Activity {

        Toolbar mScreenZsbdToolbar;
        TextView mScreenZsbdXm;
        TextView mScreenZsbdXb;
        TextView mScreenZsbdYx;
        TextView mScreenZsbdZy;
        TextView mScreenZsbdBj;
        TextView mScreenZsbdBdzt;
        TextView mScreenZsbdJfzt;
        ImageView mScreenZsbdImage;
        CheckBox mScreenZsbdSfrz;
        TextView mScreenZsbdSsxx;
        LinearLayout mScreenZsbdSsxxLayout;
        TextView mTjQrbd;

        /**
         * Supplies the OkHttp client and Retrofit instance for both requests.
         */
        public MyApplication MyApp;

        /**
         * Holds the rooms from the latest dorm response. Each room carries its code and its bed
         * list, and the list is rebuilt on every fetch.
         */
        private List<Cwinfo> mCwinfos;
        /**
         * Holds only the bed cells that can be selected. A click uses this list to reset every
         * other selectable cell's look, and greyed-out beds are never added to it.
         */
        private List<TextView> mTextViews;
        private Context mContext;
        private PreferenceManager mPreferenceManager;
        private String Json ="";
        /**
         * Empty means no room is chosen. onClick refuses to submit with a blank value while the
         * opt-out checkbox is unchecked.
         */
        private String ssdm ="";//所选的宿舍代码
        private String cwdm ="";//所选的床位代码
        /**
         * Comes from the "xh" intent extra. It is escaped for the dorm request but passed
         * unescaped to the check-in request.
         */
        private String xh ;//学号
        private ReturnSmxxInfo returnSmxxInfo;
        private String ywid = "";
        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_zsbd);
                // Binding must happen after setContentView, so the ids can be found, and before
                // any use of the m-prefixed view fields below.
                ButterKnife.bind(this);
                mCwinfos = new ArrayList<>();
                mTextViews = new ArrayList<>();
                mContext = this;
                mPreferenceManager = new PreferenceManager(this);
                MyApp = (MyApplication) getApplication();
                // Both extras are read as they are. A missing "Json" extra leaves Json null before
                // parsing.
                Json =  getIntent().getStringExtra("Json");
                xh  = getIntent().getStringExtra("xh");
                //设置tolbar相关值
                mScreenZsbdToolbar.setNavigationIcon(R.drawable.ic_fanhui);
                mScreenZsbdToolbar.setNavigationOnClickListener(new View.OnClickListener()
                {
                        @Override
                        public void onClick(View v)
                        {
                                onBackPressed();
                        }
                });

                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                returnSmxxInfo = gson.fromJson(Json,ReturnSmxxInfo.class);
                // Only when ssfpzt equals "1" does the opt-out checkbox show and the room grid get
                // fetched. Any other value, including null, hides the checkbox, and onClick then
                // submits without a room or bed.
                if(returnSmxxInfo.getSsfpzt()!= null&&returnSmxxInfo.getSsfpzt().equals("1"))
                {
                        mScreenZsbdSfrz.setVisibility(View.VISIBLE);
                        // The request is asynchronous, so fillInfo below runs first and the room
                        // grid appears later, when the response arrives.
                        getSsxxWeb();

                }else
                {
                        mScreenZsbdSfrz.setVisibility(View.GONE);
                }
                fillInfo();
        }

        private void fillInfo()
        {

                mScreenZsbdXm.setText(returnSmxxInfo.getXm());
                mScreenZsbdXb.setText(returnSmxxInfo.getXb());
                mScreenZsbdYx.setText(returnSmxxInfo.getYxmc());
                mScreenZsbdZy.setText(returnSmxxInfo.getZymc());
                mScreenZsbdBj.setText(returnSmxxInfo.getBjmc());
                // getBmzt() equal to "1" hides the confirm button, so a student already checked in
                // can't submit again. Any other value shows it.
                if(returnSmxxInfo.getBmzt()!=null&&returnSmxxInfo.getBmzt().equals("1"))
                {
                        mScreenZsbdBdzt.setText("已报到");
                        mTjQrbd.setVisibility(View.GONE);
                }else
                {
                        mScreenZsbdBdzt.setText("未报到");
                        mTjQrbd.setVisibility(View.VISIBLE);
                }
                mScreenZsbdSsxx.setText(returnSmxxInfo.getRzss());
                String jfzt = "";
                // Each fee item becomes one "mc:mx" line with a trailing newline. For example, two
                // items with mc A and B and mx 100 and 0 give "A:100\nB:0\n". An empty list leaves
                // the label blank.
                for(SfxxBean bean :returnSmxxInfo.getSfxx())
                {
                        jfzt = jfzt+ bean.getMc()+":";
                        jfzt =  jfzt + bean.getMx()+"\n";
                }
                mScreenZsbdJfzt.setText(jfzt);
                // The photo path from the response is appended to the stored service URL. The
                // placeholder drawable shows while the image loads or if it fails.
                Picasso.with(mContext)
                    .load(mPreferenceManager.getServiceUrl()+returnSmxxInfo.getZp())
                    .placeholder(R.drawable.yxtx)
                    .into(mScreenZsbdImage);

                // Checking the box hides the room grid and unchecking shows it again. The listener
                // only reacts to later changes and does not set the grid's visibility for the
                // box's current state.
                mScreenZsbdSfrz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                        {
                                if(isChecked)
                                {
                                        mScreenZsbdSsxxLayout.setVisibility(View.GONE);
                                }else
                                {
                                        mScreenZsbdSsxxLayout.setVisibility(View.VISIBLE);
                                }
                        }
                });
        }

        /**
         * 获取宿舍信息
         */
        private void getSsxxWeb()
        {
                // Clearing the choice before each fetch means a selection made in an earlier grid
                // can't be submitted once the grid is rebuilt, for example after a flag "13"
                // refetch.
                ssdm = "";
                cwdm = "";
                // Retrofit gets a fixed base URL. The real endpoint is built from the stored
                // service URL and passed as the first argument of getSsxx.
                Retrofit mRetrofitWeb = MyApp.providesRetrofit(MyApp.providesOkHttpClient(),"http://www.campus.example/");
                MyTestApiService networkService = mRetrofitWeb.create(MyTestApiService.class);
                String url = mPreferenceManager.getServiceUrl() + "/wap/getSscwInfo.action";
                // Every value sent goes through Escape.escape first.
                String id = Escape.escape(mPreferenceManager.getUserId());
                String xxdm = Escape.escape(mPreferenceManager.getXxdm());
                String token = Escape.escape(mPreferenceManager.getApiToken());
                String xh2 = Escape.escape(xh);
                networkService.getSsxx(url,id,xxdm,token,xh2).enqueue(new Callback<String>()
                {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response)
                        {
                                // A non-2xx response falls through silently. No toast is shown and
                                // nothing changes.
                                if (response.isSuccessful())
                                {
                                        //返回200 表示服务端已经正确接受处理请求 并且 返回了对应的数据
                                        LogUtil.show(response.body().toString());
                                        try
                                        {
                                                // The body is first turned into text by
                                                // Html.fromHtml. If that text is shorter than four
                                                // characters, the fwqzzwh message shows and the body
                                                // is not parsed.
                                                if (android.text.Html.fromHtml(response.body().toString()).length() < 4)
                                                {
                                                        ToastUtil.show(mContext, R.string.fwqzzwh);
                                                } else
                                                {
                                                        Gson gson =new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                                                        ReturnSsxxInfo returnSsxxInfo = gson.fromJson(response.body().toString(),ReturnSsxxInfo.class);
                                                        // Flag "0" stores the refreshed token before
                                                        // building the grid from getData(), so later
                                                        // requests send the new token.
                                                        if (returnSsxxInfo.getFlag() != null && returnSsxxInfo.getFlag().equals("0")) {
                                                                //获取成功
                                                                mPreferenceManager.setApiToken(returnSsxxInfo.getTocken());
                                                                getSsxxInfo(returnSsxxInfo.getData());
                                                        } else if (returnSsxxInfo.getFlag() != null && returnSsxxInfo.getFlag().equals("9"))
                                                        {
                                                                //需要重新登录
                                                                ToastUtil.show(mContext,getResources().getString(R.string.dlsx));
                                                                // On flag "9" the token is not saved. The login
                                                                // screen starts and this activity finishes, so
                                                                // nothing more runs here.
                                                                Intent intent = new Intent(mContext,
                                                                    LoginActivity.class);
                                                                startActivity(intent);
                                                                finish();
                                                        } else
                                                        {
                                                                //获取失败
                                                                mPreferenceManager.setApiToken(returnSsxxInfo.getTocken());
                                                                ToastUtil.show(mContext, returnSsxxInfo.getMsg());
                                                        }

                                                }

                                        } catch (Exception e)
                                        {
                                                // Any exception thrown while parsing or handling the
                                                // body, including one from building the grid, ends
                                                // here with the ffzyw toast.
                                                e.printStackTrace();
                                                ToastUtil.show(mContext, R.string.ffzyw);
                                        }

                                }


                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t)
                        {
                                // A transport failure, such as no connection or a timeout, only
                                // shows the wlljcw toast. The previous selection has already been
                                // cleared.
                                ToastUtil.show(mContext, R.string.wlljcw);
                        }
                });

        }

        /**
         * 填充宿舍信息
         */
        private void getSsxxInfo(List<Cwinfo> ssxxInfoList)
        {
                // Clearing the old views and both lists first makes a repeat call rebuild the grid
                // instead of appending a second copy.
                mScreenZsbdSsxxLayout.removeAllViews();
                mCwinfos.clear();
                mTextViews.clear();
                mCwinfos.addAll(ssxxInfoList);
                // Each room adds a text header with its description, followed by its bed rows if
                // it has any beds.
                for (int i = 0; i < mCwinfos.size(); i++)
                {
                        final TextView mTextViewWai = new TextView(mContext);
                        mTextViewWai.setTextAppearance(mContext, R.style.Text);
                        mTextViewWai.setText(mCwinfos.get(i).getSsinfo());
                        mTextViewWai.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        mTextViewWai.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                            14.0f);
                        mScreenZsbdSsxxLayout.addView(mTextViewWai);
                        // A room with a null or empty bed list shows only its header.
                        if (mCwinfos.get(i).getCwinfo() != null && mCwinfos.get(i).getCwinfo().size() > 0)
                        {
                                // Beds are laid out 4 per row, and the loop below runs num + 1
                                // times. For example, 6 beds give num 1, so 2 rows and 8 cells, 2
                                // of them blank. An exact multiple adds no extra row: 8 beds give
                                // num 1, so 2 rows and no blank row.
                                int num = (mCwinfos.get(i).getCwinfo().size() - 1) / 4;
                                for (int j = 0; j <= num; j++)
                                {
                                        //准备布局
                                        final LinearLayout linearLayoutWai = new LinearLayout(mContext);
                                        linearLayoutWai.setOrientation(LinearLayout.HORIZONTAL);
                                        // Row height is 40 dp, converted to pixels by
                                        // Densityutils. The 15 top and bottom margins are raw
                                        // pixels, since setMargins takes pixels.
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            Densityutils.dip2px(mContext, 40));
                                        layoutParams.setMargins(0, 15, 0, 15);
                                        linearLayoutWai.setLayoutParams(layoutParams);
                                        // Every cell has width 0 and the same weight of 75, so the
                                        // four cells split the row equally whatever that weight
                                        // is.
                                        for (int k = 0; k < 4; k++)
                                        {
                                                //准备填充数据
                                                int a = j * 4 + k;
                                                // When index a runs past the last bed, an empty cell
                                                // with the same weight is added. With 6 beds, the
                                                // second row holds beds 4 and 5 plus two blank
                                                // cells, so its cells keep the same width as a full
                                                // row.
                                                if (a > mCwinfos.get(i).getCwinfo().size() - 1)
                                                {
                                                        final TextView mTextViewNei = new TextView(mContext);
                                                        LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(
                                                            0, LinearLayout.LayoutParams.WRAP_CONTENT,
                                                            75.0f);
                                                        layoutParamsText.setMargins(10, 5, 10, 5);
                                                        mTextViewNei.setLayoutParams(layoutParamsText);
                                                        linearLayoutWai.addView(mTextViewNei);
                                                } else
                                                {
                                                        // The bed's code and its room's code are stored as
                                                        // view tags under the R.id.cwdm and R.id.ssdm keys,
                                                        // so the click handler can read them without
                                                        // indexing back into the lists.
                                                        final Cwxx cwinfo = mCwinfos.get(i).getCwinfo().get(a);
                                                        final TextView mTextViewNei = new TextView(mContext);
                                                        mTextViewNei.setTextAppearance(mContext, R.style.Text);
                                                        mTextViewNei.setText(mCwinfos.get(i).getCwinfo().get(a).getCwmc());
                                                        mTextViewNei.setGravity(Gravity.CENTER);
                                                        LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(
                                                            0, LinearLayout.LayoutParams.MATCH_PARENT,
                                                            75.0f);
                                                        layoutParamsText.setMargins(10, 5, 10, 5);
                                                        layoutParamsText.gravity = Gravity.CENTER;
                                                        mTextViewNei.setLayoutParams(layoutParamsText);
                                                        mTextViewNei.setTag(R.id.cwdm,mCwinfos.get(i).getCwinfo().get(a).getCwdm());
                                                        mTextViewNei.setTag(R.id.ssdm,mCwinfos.get(i).getSsdm());
                                                        // Only a select value of exactly "false" makes the
                                                        // bed selectable, with a white style and a click
                                                        // handler. Any other value gives a grey cell with no
                                                        // listener.
                                                        if (mCwinfos.get(i).getCwinfo().get(a).getSelect().equals("false"))
                                                        {
                                                                mTextViewNei.setBackgroundResource(R.drawable.my_text_style_bai);
                                                                mTextViewNei.setTextColor(Color.parseColor("#333333"));
                                                                mTextViews.add(mTextViewNei);
                                                                mTextViewNei.setOnClickListener(new View.OnClickListener()
                                                                {
                                                                        @Override
                                                                        public void onClick(View v)
                                                                        {
                                                                                // Every selectable cell is reset to the white style
                                                                                // before the clicked one turns blue, so at most one
                                                                                // bed looks selected at a time.
                                                                                for(TextView t:mTextViews)
                                                                                {
                                                                                        t.setBackgroundResource(R.drawable.my_text_style_bai);
                                                                                        t.setTextColor(Color.parseColor("#333333"));
                                                                                }
                                                                                mTextViewNei.setBackgroundResource(R.drawable.my_text_style_lan);
                                                                                mTextViewNei.setTextColor(Color.parseColor("#ffffff"));
                                                                                // The tapped bed's tags become the current choice
                                                                                // that onClick and baodao read. Tapping another bed
                                                                                // overwrites both codes.
                                                                                ssdm = mTextViewNei.getTag(R.id.ssdm).toString();
                                                                                cwdm = mTextViewNei.getTag(R.id.cwdm).toString();
                                                                        }
                                                                });
                                                        } else
                                                        {
                                                                // Grey cells are kept out of mTextViews, so a click
                                                                // on another bed never restyles them.
                                                                mTextViewNei.setBackgroundResource(R.drawable.my_text_style_hui);
                                                                mTextViewNei.setTextColor(Color.parseColor("#ffffff"));
                                                        }


                                                        mTextViewNei.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                                            14.0f);// 设置字体大小 单位：sp
                                                        linearLayoutWai.addView(mTextViewNei);
                                                }

                                        }
                                        // The row is added after the room's header and after any
                                        // earlier rows, which keeps each room's beds under its own
                                        // title.
                                        mScreenZsbdSsxxLayout.addView(linearLayoutWai);

                                }
                        }
                }
        }

        /**
         * Runs through the debounced listener on tj_qrbd. A room and bed are required only when
         * ssfpzt is "1" and the opt-out box is unchecked. In every other case baodao runs at once.
         */
        public void onClick() {
                //两种 不可安排    与   可安排
                if(returnSmxxInfo.getSsfpzt()!= null&&returnSmxxInfo.getSsfpzt().equals("1"))
                {
                        if(!mScreenZsbdSfrz.isChecked())
                        {
                                // The check uses trim, so a code made only of spaces counts as no
                                // choice and shows the qxxzss toast instead of submitting.
                                if(ssdm.trim().equals("")||cwdm.trim().equals(""))
                                {
                                        ToastUtil.show(mContext,R.string.qxxzss);
                                }else
                                {
                                        baodao();
                                }
                        }else
                        {
                                baodao();
                        }
                }else
                {
                        baodao();
                }
        }

        private void baodao()
        {
                // Builds the client the same way as getSsxxWeb, with a fixed base URL and the
                // endpoint passed as getBaodao's first argument.
                Retrofit mRetrofitWeb = MyApp.providesRetrofit(MyApp.providesOkHttpClient(),"http://www.campus.example/");
                MyTestApiService networkService = mRetrofitWeb.create(MyTestApiService.class);
                String url = mPreferenceManager.getServiceUrl() + "/wap/submitEnrollmentResult.action";
                String id = Escape.escape(mPreferenceManager.getUserId());
                String xxdm = Escape.escape(mPreferenceManager.getXxdm());
                String token = Escape.escape(mPreferenceManager.getApiToken());
                String ssdm2 =  ssdm;
                String cwdm2 = cwdm;
                // A checked opt-out box sends empty room and bed codes, even if a bed was tapped
                // before the box was checked.
                if(mScreenZsbdSfrz.isChecked()){
                        ssdm2 ="";
                        cwdm2 = "";
                }

                // The flag sent is the inverse of the box's state: "false" when checked and "true"
                // when unchecked.
                String sfrz2 = mScreenZsbdSfrz.isChecked()?"false":"true";

                networkService.getBaodao(url,id,xxdm,token,xh,ssdm2,cwdm2,sfrz2,ywid).enqueue(new Callback<String>()
                {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response)
                        {
                                if (response.isSuccessful())
                                {
                                        //返回200 表示服务端已经正确接受处理请求 并且 返回了对应的数据
                                        LogUtil.show(response.body().toString());
                                        try
                                        {
                                                if (android.text.Html.fromHtml(response.body().toString()).length() < 4)
                                                {
                                                        ToastUtil.show(mContext, R.string.fwqzzwh);
                                                } else
                                                {
                                                        Gson gson =new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                                                        PassXg returnSsxxInfo = gson.fromJson(response.body().toString(),PassXg.class);
                                                        // On flag "0" the new token is stored and
                                                        // onBackPressed leaves the screen.
                                                        if (returnSsxxInfo.getFlag() != null && returnSsxxInfo.getFlag().equals("0")) {
                                                                //获取成功
                                                                mPreferenceManager.setApiToken(returnSsxxInfo.getTocken());
                                                                onBackPressed();
                                                        } else if (returnSsxxInfo.getFlag() != null && returnSsxxInfo.getFlag().equals("9"))
                                                        {
                                                                //需要重新登录
                                                                ToastUtil.show(mContext,getResources().getString(R.string.dlsx));
                                                                Intent intent = new Intent(mContext,
                                                                    LoginActivity.class);
                                                                startActivity(intent);
                                                                finish();
                                                        } else if (returnSsxxInfo.getFlag() != null && returnSsxxInfo.getFlag().equals("13"))
                                                        {
                                                                //需要重新获取宿舍信息
                                                                mPreferenceManager.setApiToken(returnSsxxInfo.getTocken());
                                                                // Flag "13" stores the token, shows the server
                                                                // message and calls getSsxxWeb again. That call
                                                                // clears ssdm and cwdm and rebuilds the grid, so the
                                                                // user must pick a bed again before resubmitting.
                                                                ToastUtil.show(mContext, returnSsxxInfo.getMsg());
                                                                getSsxxWeb();
                                                        }else
                                                        {
                                                                //获取失败
                                                                mPreferenceManager.setApiToken(returnSsxxInfo.getTocken());
                                                                ToastUtil.show(mContext, returnSsxxInfo.getMsg());
                                                        }

                                                }

                                        } catch (Exception e)
                                        {
                                                // Parsing errors are caught and shown as the ffzyw
                                                // toast, as in getSsxxWeb.
                                                e.printStackTrace();
                                                ToastUtil.show(mContext, R.string.ffzyw);
                                        }

                                }


                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t)
                        {
                                // A transport failure keeps the current selection, so the user can
                                // press the confirm button again.
                                ToastUtil.show(mContext, R.string.wlljcw);
                        }
                });

        }
}
