/*
 * Shows the home screen for a logged-in account. It has a pull-to-refresh list that merges four
 * order lists into one RecyclerView, a notice text that opens the carousel list, and a row of
 * banner dots. onResume reads the current account, builds the adapter and refresh handler, and for
 * accounts whose userStatus is "2" starts a one-minute timer that rebinds the list; onPause
 * cancels both timers. The load methods fetch a list through subscribeObservable, refill the
 * matching field on success, and post to loadHandler, which redraws the list and closes the
 * refresh header. The adapter orders rows as pending quotes, appointments, grabbed items, then
 * online consults, and both binding and row clicks map a position back into that order.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.BannerAdapter;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.HomeAdvertisement;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.TextView45;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.CarouselListActivity;
import com.sylevo.cp365.ui.activity.ConsultationDetailActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.ServiceDetailActivity_new;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import rx.functions.Action1;

/**
 * Implements BaseActivity.Freash so that onResume can register the fragment with the host through
 * setFresh(this); onRefresh below is the override of that interface.
 */
public class HomeFragments extends BaseFragment implements BaseActivity.Freash {

	/**
	 * The view fields below are filled by ButterKnife.bind in onCreateView and released by
	 * ButterKnife.unbind in onDestroyView, so they can only be used between those two calls.
	 */
	@Bind(R.id.main_fragment_notice_tv)
	TextView mainFragmentNoticeTv;
	@Bind(R.id.fragment_main_recycleView)
	RecyclerView rvInquiry;
	@Bind(R.id.myptrframelayout)
	MyHomePtrFrameLayout myHomePtrFrameLayout;
	@Bind(R.id.homepage_vp_home_advertisement)
	AutoScrollViewPager homeVp;
	@Bind(R.id.adv_container)
	RelativeLayout rlAdvContainer;
	@Bind(R.id.homepage_ll_viewpager_dots)
	LinearLayout llViewpagerDots;

	/**
	 * Set in onAttach by a direct cast, so the host activity must be a MainActivity;
	 * onActivityResult uses it to switch the bottom tab.
	 */
	MainActivity mainActivity;
	public static final String TAG = LogUtils.makeLogTag(HomeFragments.class);

	/**
	 * These four lists are the adapter's segments, in the order pendingQuoteList, appointmentList,
	 * grabbedList, onlineConsultList. A load method clears and refills a list only when the
	 * response carries a non-null body. An error or an empty response therefore keeps the previous
	 * items on screen.
	 */
	List<HomeAppointmentListData.HomeAppointmentListItemDetail> appointmentList = new ArrayList<>();
	List<HomeAppointmentListData.HomeAppointmentListItemDetail> pendingQuoteList = new ArrayList<>();
	List<HomeAppointmentListData.HomeAppointmentListItemDetail> onlineConsultList = new ArrayList<>();
	List<HomeAppointmentListData.HomeAppointmentListItemDetail> grabbedList = new ArrayList<>();//抢单成功列表
	AllRecyclerAdapter allRecyclerAdapter;
	/**
	 * Filled by loadCarousel when the carousel response has a body; advertisementList is what
	 * MyPageChangeListener indexes when a banner page is selected.
	 */
	List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> carouselList = new ArrayList<>();
	List<HomeAdvertisement.DataEntity> advertisementList = new ArrayList<>();
	BannerAdapter bannerAdapter;
	/**
	 * Cancelled and set to null in onPause; a cancelled java.util.Timer cannot schedule new tasks.
	 */
	Timer autoScrollTimer = new Timer();
	/**
	 * Replaced by a fresh Timer in onResume for status "2" accounts, because a Timer cancelled in
	 * an earlier onPause cannot be rescheduled.
	 */
	Timer pollTimer = new Timer();//服务有效期定时器
	AlarmDialog alarmDialog;
	int index = 0;
	/**
	 * Stays empty until onResume finds a current account; every list and status request sends this
	 * value as the user id.
	 */
	String userId = "";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_homes_layout, container, false);
		// Bind must run before any bound view is touched, and onResume uses rvInquiry and the
		// refresh layout right away.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that is not a MainActivity fails here with ClassCastException.
		mainActivity = (MainActivity) activity;
	}

	/**
	 * Builds a new SimpleDateFormat on each call, because that class keeps parse state and is not
	 * safe to share across threads. With "yyyy-MM-dd HH:mm:ss" the result is milliseconds since
	 * the epoch, read in the device's default time zone. Text that does not match the pattern
	 * throws ParseException; the callers catch it and keep their default of 0.
	 */
	public static long parseTimestamp(String timeString, String format) throws ParseException {
		SimpleDateFormat f = new SimpleDateFormat(format);
		Date d = f.parse(timeString);
		if (d == null) {
			return 0;
		} else {
			long milliseconds = d.getTime();
			return milliseconds;
		}

	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the fragment, which is
	 * the main thread, so handleMessage can touch views. Codes 0 to 3 all redraw the list and
	 * close the refresh header. Code 0 comes from successful loads; codes 1, 2 and 3 come from the
	 * error paths of the pending-quote, appointment and online-consult loaders.
	 */
	Handler loadHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
				case 0:
					allRecyclerAdapter.notifyDataSetChanged();
					myHomePtrFrameLayout.refreshComplete();
					break;
				case 1:
					allRecyclerAdapter.notifyDataSetChanged();
					myHomePtrFrameLayout.refreshComplete();
					break;
				case 2:
					allRecyclerAdapter.notifyDataSetChanged();
					myHomePtrFrameLayout.refreshComplete();
					break;
				case 3:
					allRecyclerAdapter.notifyDataSetChanged();
					myHomePtrFrameLayout.refreshComplete();
					break;
			}
		}

	};

	//加载待报价订单
	final void loadPendingQuotes() {
		// Loads the orders waiting for a quote for userId. Every outcome posts to loadHandler, so
		// the pull-to-refresh header closes on success and on error alike.
		showProgress("正在加载，请稍后...");
		subscribeObservable(
				appClient.getPendingQuoteList(userId),
				new Action1<BaseData<HomeAppointmentListData>>() {
					@Override
					public void call(BaseData<HomeAppointmentListData> appointmentBaseListData) {
						dismissProgress();
						// A response without data or body leaves pendingQuoteList untouched rather
						// than clearing it.
						if (appointmentBaseListData.data != null
								&& appointmentBaseListData.data.body != null) {
							pendingQuoteList.clear();
							pendingQuoteList.addAll(appointmentBaseListData.data.body);
						}
						// Redrawing goes through loadHandler so the views are touched on the main
						// thread, whatever thread delivers the callback.
						loadHandler.sendEmptyMessage(0);
					}
				},
				new ErrorAction(getActivity()) {
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						// ErrorAction handles the error first; code 1 then redraws the list with
						// its old contents and ends the refresh animation.
						loadHandler.sendEmptyMessage(1);
					}
				});
	}

	//加载报单订单列表
	final void loadAppointments() {
		// Loads the appointment orders into appointmentList, the adapter's second segment. The
		// flow matches loadPendingQuotes, and the error path posts code 2.
		showProgress("正在加载，请稍后...");
		subscribeObservable(
				appClient.getAppointmentList(userId),
				new Action1<BaseData<HomeAppointmentListData>>() {
					@Override
					public void call(BaseData<HomeAppointmentListData> appointmentBaseListData) {
						dismissProgress();
						if (appointmentBaseListData.data != null
								&& appointmentBaseListData.data.body != null) {
							appointmentList.clear();
							appointmentList.addAll(appointmentBaseListData.data.body);
						}
						loadHandler.sendEmptyMessage(0);
					}
				},
				new ErrorAction(getActivity()) {
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						loadHandler.sendEmptyMessage(2);
					}
				});
	}
//加载问诊订单列表
	final void loadOnlineConsults() {
		// Loads online consultations into onlineConsultList, the adapter's last segment. The error
		// path posts code 3; the success path posts 0 like the other loaders.
		showProgress("正在加载，请稍后...");
		subscribeObservable(
				appClient.getOnlineConsultList(userId),
				new Action1<BaseData<HomeAppointmentListData>>() {
					@Override
					public void call(BaseData<HomeAppointmentListData> appointmentBaseListData) {
						dismissProgress();
						if (appointmentBaseListData.data != null
								&& appointmentBaseListData.data.body != null) {
							onlineConsultList.clear();
							onlineConsultList.addAll(appointmentBaseListData.data.body);
						}
						loadHandler.sendEmptyMessage(0);
					}
				},
				new ErrorAction(getActivity()) {
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						loadHandler.sendEmptyMessage(3);
					}
				});
	}
	/**
	 * Fetches the carousel without a progress dialog and refills carouselList when a body arrives.
	 * It posts 0 to bannerHandler on success and 1 on failure. onResume runs it whether or not an
	 * account exists.
	 */
	private void loadCarousel() {
		subscribeObservable(
				appClient.getHomeCarousel(),
				new Action1<BaseData<HomeAppointmentCarouselData>>() {
					@Override
					public void call(final BaseData<HomeAppointmentCarouselData> appointmentCarouselDataBaseData) {
						if (appointmentCarouselDataBaseData.data != null
								&& appointmentCarouselDataBaseData.data.body != null) {
							carouselList.clear();
							carouselList.addAll(appointmentCarouselDataBaseData.data.body);
						}
						bannerHandler.sendEmptyMessage(0);
					}
				},
				new ErrorAction(getActivity()) {
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						bannerHandler.sendEmptyMessage(1);
					}
				});

	}

	// 提交问诊订单的操作
	private void handleInquiryOrder(String orderId, final String status) {
		// Sends a status for an inquiry order (appointment or online consult row): the main button
		// passes "1" and the ignore button passes "0". A success reloads all three server-backed
		// lists, because the order may move between them.
		showProgress("正在加载，请稍后...");
		subscribeObservable(appClient.updateInquiryOrder(orderId, userId, status),
				new Action1<BaseData>() {
					@Override
					public void call(final BaseData response) {
						dismissProgress();
						// The three reloads run side by side. Each shows and dismisses its own
						// progress dialog and posts its own redraw, so the list may be redrawn up
						// to three times.
						loadPendingQuotes();
						loadAppointments();
						loadOnlineConsults();
					}
				},
				new ErrorAction(getActivity()) {
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						// uiHandler redraws the list only when the adapter exists; on failure the
						// lists are not reloaded.
						uiHandler.sendEmptyMessage(0);
					}
				});
		// This runs right after subscribing, before the server answers. After the response the
		// lists are reloaded, or after an error uiHandler rebinds them.
		allRecyclerAdapter.notifyDataSetChanged();
	}

	// 提交服务订单的操作
	private void handleServiceOrder(String orderId, final String status) {
		// Sends a status for a service order (pending-quote or grabbed row), with "1" from the
		// main button and "0" from the ignore button. Success and failure are handled the same way
		// as in handleInquiryOrder.
		showProgress("正在加载，请稍后...");
		subscribeObservable(appClient.updateServiceOrder(orderId, userId, status),
				new Action1<BaseData>() {
					@Override
					public void call(final BaseData response) {
						dismissProgress();
						loadPendingQuotes();
						loadAppointments();
						loadOnlineConsults();
					}
				},
				new ErrorAction(getActivity()) {
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						uiHandler.sendEmptyMessage(0);
					}
				});
		if (alarmDialog != null) {
			allRecyclerAdapter.notifyDataSetChanged();
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		// Runs before the account check, so the carousel is requested even when the user is about
		// to be sent to login.
		loadCarousel();
		// With an account, everything below is rebuilt on each resume: userId, the host
		// registration, a new layout manager, a new adapter, the refresh handler and the notice
		// click.
		if (CaiboApp.getInstance().getCurrentAccount() != null) {
			userId = CaiboApp.getInstance().getCurrentAccount().userId;
			((BaseActivity) getActivity()).setFresh(this);
			// A new layout manager is needed on each resume, because a RecyclerView layout manager
			// cannot be attached to two views and setLayoutManager follows below.
			FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
			layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			allRecyclerAdapter = new AllRecyclerAdapter(new MyClickListener() {
				@Override
				public void onItemClick(int position) {
					// Maps a clicked position onto the segments. For example, with 2 pending
					// quotes, 3 appointments, 1 grabbed item and 4 consults, positions 0-1 are
					// pending, 2-4 appointments, 5 grabbed and 6-9 consults. This first test
					// matches the pending and grabbed ranges, and both open
					// ServiceDetailActivity_new.
					if ((position >= 0 && position < pendingQuoteList.size()) || (position >= pendingQuoteList.size() + appointmentList.size() && position < pendingQuoteList.size() + appointmentList.size() + grabbedList.size())) {
						// 3J订单详情跳转
						Intent intent;
						if ((position >= 0 && position < pendingQuoteList.size())) {
							intent = new Intent(getActivity(), ServiceDetailActivity_new.class);
							intent.putExtra("appointment_id", pendingQuoteList.get(position).getOrderId());
						} else {
							intent = new Intent(getActivity(), ServiceDetailActivity_new.class);
							// The grabbed index is the position minus the pending and appointment
							// sizes; in the example, position 5 gives 5 - (2 + 3) = 0.
							intent.putExtra("appointment_id", grabbedList.get(position - (pendingQuoteList.size() + appointmentList.size())).getOrderId());
						}

						// The else-if below covers the appointment and consult ranges, and both
						// open ConsultationDetailActivity.
						startActivity(intent);
					} else if ((position >= pendingQuoteList.size() && position < pendingQuoteList.size() + appointmentList.size()) || (position >= pendingQuoteList.size() + appointmentList.size() + grabbedList.size() && position < pendingQuoteList.size() + appointmentList.size() + grabbedList.size() + onlineConsultList.size())) {
						// 问诊订单详情、可抢单订单跳转逻辑
						Intent intent;
						if (position >= pendingQuoteList.size() && position < pendingQuoteList.size() + appointmentList.size()) {
							intent = new Intent(getActivity(), ConsultationDetailActivity.class);
							intent.putExtra("callback", "InquiryOrderDeatilActivity");
							// The appointment index removes the pending segment; in the example,
							// position 3 gives 3 - 2 = 1.
							intent.putExtra("orderid", appointmentList.get(position - pendingQuoteList.size()).getOrderId());
							startActivity(intent);
						} else {
							intent = new Intent(getActivity(), ConsultationDetailActivity.class);
							// The consult index removes the first three segments; in the example,
							// position 7 gives 7 - (2 + 3 + 1) = 1. Consult rows also pass
							// gradSource 1, which appointment rows do not.
							intent.putExtra("orderid", onlineConsultList.get(position - (pendingQuoteList.size() + appointmentList.size() + grabbedList.size())).getOrderId());
							intent.putExtra("gradSource", 1);
							startActivity(intent);
						}

					}
				}
			});

			// Not a fixed size, because the item count changes whenever a load refills a list.
			rvInquiry.setHasFixedSize(false);
			rvInquiry.setLayoutManager(layoutManager);
			rvInquiry.setAdapter(allRecyclerAdapter);

			myHomePtrFrameLayout.setPtrHandler(new PtrHandler() {
				@Override
				public void onRefreshBegin(PtrFrameLayout frame) {
					// A pull runs the same onRefresh as the host activity's refresh, including its
					// 3000 ms guard.
					onRefresh();
				}

				@Override
				public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
					// A pull made after the account is gone closes the header, opens login and
					// refuses the refresh.
					if (CaiboApp.getInstance().getCurrentAccount() == null) {
						myHomePtrFrameLayout.refreshComplete();
						startActivity(new Intent(getActivity(), LoginActivity.class));
						return false;
					}

					// Otherwise the pull is allowed only when the content is scrolled to its top,
					// as PtrDefaultHandler decides.
					return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
				}
			});
			mainFragmentNoticeTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), CarouselListActivity.class);
					startActivity(intent);
				}
			});

		} else {
			// Without an account, userId is cleared, login opens and the host activity finishes;
			// the timer block below is skipped because it checks the account again.
			userId = "";
			startActivity(new Intent(getActivity(), LoginActivity.class));
			getActivity().finish();
		}

		//判断状态 开启定时轮询器 更新有效期
		if (CaiboApp.getInstance().getCurrentAccount() != null) {
			// Only accounts with userStatus "2" poll. Any existing timer is cancelled before it is
			// replaced, so two timers never post at once.
			if (CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
				if (pollTimer != null) {
					pollTimer.cancel();
				}
				pollTimer = new Timer();
				// The first run is immediate (delay 0), then one runs every 60,000 ms. The task
				// runs on the Timer's own thread, so it only posts to uiHandler instead of
				// touching the list.
				pollTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						uiHandler.sendEmptyMessage(0);
					}
				}, 0, 1000 * 60);
			}

		}
		Log.i("WQQTEST", "onResume");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.i("WQQTEST", "onStop");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Each timer is nulled after cancel, so a second onPause skips it and onResume's null
		// check works.
		if (autoScrollTimer != null) {
			autoScrollTimer.cancel();
			autoScrollTimer = null;
		}
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
		Log.i("WQQTEST", "onPause");
	}

	/**
	 * Holds the elapsedRealtime value taken by onRefresh; 0 means no refresh has been recorded
	 * yet.
	 */
	private long lastRefreshTime = 0l;

	// 在主线程刷新列表
	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			// The adapter exists only after onResume has found an account. This check keeps
			// poll-timer ticks or order-update errors from touching a null adapter.
			if (allRecyclerAdapter != null) {
				allRecyclerAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	public final void onRefresh() {
		// Only the first call records a time. Any later call within 3000 ms of that recorded time
		// ends the refresh animation and returns without loading. SystemClock.elapsedRealtime
		// counts real elapsed time since boot.
		if (lastRefreshTime == 0) {
			lastRefreshTime = SystemClock.elapsedRealtime();
		} else {
			if (SystemClock.elapsedRealtime() - lastRefreshTime < 3000) {
				myHomePtrFrameLayout.refreshComplete();
				return;
			}
		}

		// Only status "2" accounts reload the three order lists, and loadHandler then closes the
		// header. For any other account the header closes at once, and only the carousel reloads.
		if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
			loadOnlineConsults();
            loadPendingQuotes();
            loadAppointments();
        } else {
            myHomePtrFrameLayout.refreshComplete();
        }
        loadCarousel();
    }

    /**
     * Clears the dot row and adds dotsCount unselected dots. Each dot has a left margin of 5 dp
     * converted by the screen density; at density 2.0 that is 10 px. A count of zero or less
     * leaves the row empty.
     */
    public final void createDots(int dotsCount) {
        llViewpagerDots.removeAllViews();
        while (dotsCount > 0) {
            ImageView img = new ImageView(getActivity());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.leftMargin = (int) (5 * displayMetrics.density);

            img.setBackgroundResource(R.drawable.icon_pager_unselect);
            llViewpagerDots.addView(img, params);
            --dotsCount;
        }
    }

    /**
     * Casts every child to ImageView, which holds as long as only createDots fills the row.
     */
    public final void resetDots() {
        for (int i = 0; i < llViewpagerDots.getChildCount(); i++) {
            ((ImageView) llViewpagerDots.getChildAt(i)).setBackgroundResource(R.drawable.icon_pager_unselect);
        }
    }

    /**
     * index must be below the number of dots created; getChildAt returns null outside that range.
     * Every dot is reset first, so exactly one dot shows the selected drawable.
     */
    public final void selectDot(int index) {
        resetDots();
        (((ImageView) llViewpagerDots.getChildAt(index))).setBackgroundResource(R.drawable.icon_pager_select);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9999 with RESULT_OK acts, and it checks the given tab id in the host's
        // mGroup to switch the bottom tab.
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK)
        {
            mainActivity.mGroup.check(R.id.maintab_rbtn_home_medicine_contract);
        }
    }

    /**
     * One adapter serves all four lists as consecutive segments. Its count is the sum of their
     * sizes, and binding and clicks use the same boundaries.
     */
    class AllRecyclerAdapter extends RecyclerView.Adapter {
        private MyClickListener clickListener;//item的点击监听器

        public AllRecyclerAdapter(MyClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public int getItemViewType(int position) {
            // A single view type, so every row uses item_main_fragment_layout and ViewHolder.
            // onBindViewHolder sets each row's look from its segment and role code.
            return 0;
        }

        @Override
        public int getItemCount() {
            return pendingQuoteList.size() + appointmentList.size() + onlineConsultList.size() + grabbedList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_main_fragment_layout, parent, false);
            // Each holder gets the same click listener, which onResume builds to map positions to
            // detail screens.
            ViewHolder holder = new ViewHolder(inflate, clickListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The range check matches getItemCount, so a position outside the combined lists binds
            // nothing.
            if (position >= 0 && position < pendingQuoteList.size() + appointmentList.size() + onlineConsultList.size() + grabbedList.size()) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // All three remainders set the same black_10 color on the divider line.
                switch (position % 3) {
                    case 0:
                        viewHolder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.black_10));
                        break;
                    case 1:
                        viewHolder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.black_10));
                        break;
                    case 2:
                        viewHolder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.black_10));
                        break;
                    default:
                        break;
                }
                // The pending-quote and grabbed segments show service orders, and their buttons go
                // to handleServiceOrder.
                if ((position >= 0 && position < pendingQuoteList.size()) || (position >= pendingQuoteList.size() + appointmentList.size() && position < pendingQuoteList.size() + appointmentList.size() + grabbedList.size())) {
                    HomeAppointmentListData.HomeAppointmentListItemDetail itemDetail;

                    if (position >= 0 && position < pendingQuoteList.size()) {
                        itemDetail = pendingQuoteList.get(position);
                        // The rebate tag shows only on pending quotes whose doctorDoorEndAmount is
                        // a positive whole number, with kdbl as the percentage. parseInt throws
                        // NumberFormatException for text that is not a plain integer.
                        if (!StringUtil.isEmpty((Object) itemDetail.getDoctorDoorEndAmount()) && Integer.parseInt(itemDetail.getDoctorDoorEndAmount()) > 0) {
                            viewHolder.koudian_tv.setText("多返" + itemDetail.getKdbl() + "%");
                            viewHolder.koudian_tv.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.koudian_tv.setVisibility(View.GONE);
                        }

                    } else {
                        itemDetail = grabbedList.get(position - (pendingQuoteList.size() + appointmentList.size()));
                        viewHolder.koudian_tv.setVisibility(View.GONE);
                    }
                    // Listeners are set again on each bind because holders are recycled. Each
                    // listener captures the itemDetail bound here, so it acts on the row's current
                    // order.
                    viewHolder.tvQiangyueSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleServiceOrder(itemDetail.getOrderId(), "1");
                        }
                    });

                    viewHolder.tvHulveSelect.setOnClickListener(new View.OnClickListener() {//忽略
                        @Override
                        public void onClick(View v) {
                            handleServiceOrder(itemDetail.getOrderId(), "0");
                        }
                    });
                    // orderType "0" marks a special dispatch and shows the 特派 tip.
                    if (!TextUtils.isEmpty(itemDetail.getOrderType()) && itemDetail.getOrderType().equals("0")) {//特派
                        viewHolder.special_tip.setVisibility(View.VISIBLE);
                        viewHolder.special_tip.setText("特派");
                    } else {
                        viewHolder.special_tip.setVisibility(View.GONE);
                    }

                    viewHolder.timeStartEndDistanceLl.setVisibility(View.VISIBLE);

                    // Role codes 011, 016 and 017 show the sub-service name; every other role
                    // shows the service name.
                    if (itemDetail.getRoleCode().equals("011") || itemDetail.getRoleCode().equals("016")
                            || itemDetail.getRoleCode().equals("017")) {
                        viewHolder.serviceTypeTv.setText(itemDetail.getSubService());
                    } else {
                        viewHolder.serviceTypeTv.setText(itemDetail.getService());
                    }

                    viewHolder.servicePriceTv.setVisibility(View.VISIBLE);

                    // These are defaults for the price title and time title; the role branches
                    // below may override them.
                    viewHolder.servicePriceTitleTv.setVisibility(View.GONE);//服务费
                    viewHolder.serviceTimeTitleTv.setVisibility(View.VISIBLE);

                    // Picks the main button by orderType. "0" shows 接单 with the ignore button. "2"
                    // shows 抢约. "1" shows 抢约, or 报价 for role 003 with the price hidden. Any other
                    // type only hides the ignore button and the price.
                    if (!TextUtils.isEmpty(itemDetail.getOrderType()) && itemDetail.getOrderType().equals("0")) {
                        viewHolder.tvQiangyueSelect.setText("接单");
                        viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                        viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                        viewHolder.tvHulveSelect.setVisibility(View.VISIBLE);
                        viewHolder.servicePriceTv.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(itemDetail.getOrderType()) && itemDetail.getOrderType().equals("2")) {//抢约
                        viewHolder.tvQiangyueSelect.setText("抢约");
                        viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                        viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        viewHolder.servicePriceTv.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(itemDetail.getOrderType()) && itemDetail.getOrderType().equals("1")) {//1：报价中
                        if (!itemDetail.getRoleCode().equals("003")) {
                            viewHolder.tvQiangyueSelect.setText("抢约");
                            viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                            viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                            viewHolder.tvHulveSelect.setVisibility(View.GONE);
                            viewHolder.servicePriceTv.setVisibility(View.VISIBLE);
                        } else {//转诊
                            viewHolder.tvQiangyueSelect.setText("报价");
                            viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                            viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                            viewHolder.tvHulveSelect.setVisibility(View.GONE);
                            viewHolder.servicePriceTv.setVisibility(View.GONE);
                        }
                    } else {//其他状态
                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        viewHolder.servicePriceTv.setVisibility(View.GONE);
                    }
                    // Role 003 uses the profession name as the price title and 挂号时间 as the time
                    // title, and builds a countdown from server time.
                    if (itemDetail.getRoleCode().equals("003")) {//转诊

                        if (!TextUtils.isEmpty(itemDetail.getProfessionName())) {
                            String string = itemDetail.getProfessionName();
                            viewHolder.servicePriceTitleTv.setText(string);
                            viewHolder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                        }

                        viewHolder.serviceTimeTitleTv.setText("挂号时间");

                        // Joins the present parts in order; a hospital A, first department B and
                        // doctor C give "A\nB   医生  C". Missing parts are skipped.
                        StringBuilder sb = new StringBuilder();
                        if (!TextUtils.isEmpty(itemDetail.getHospital())) {
                            sb.append(itemDetail.getHospital() + "\n");
                        }
                        if (!TextUtils.isEmpty(itemDetail.getDepart1())) {
                            sb.append(itemDetail.getDepart1() + "   ");
                        }
                        if (!TextUtils.isEmpty(itemDetail.getDepart2())) {
                            sb.append(itemDetail.getDepart2() + "   ");
                        }
                        if (!TextUtils.isEmpty(itemDetail.getDoctorName())) {
                            sb.append("医生  " + itemDetail.getDoctorName());
                        }
                        viewHolder.tvDescriptionContent.setText(sb.toString());
                        viewHolder.professionTv.setVisibility(View.GONE);
                        viewHolder.servicedistance_ll.setVisibility(View.VISIBLE);
                        viewHolder.img_distance.setVisibility(View.GONE);
                        // The order id text is set but the view stays hidden.
                        viewHolder.tv_orderid.setText("预约号 " + itemDetail.getOrderId());
                        viewHolder.tv_orderid.setVisibility(View.GONE);
                        // Both times start at 0 and keep it if parsing fails. If both fail,
                        // intervalTime is 0 and the countdown shows 30.
                        long time1 = 0;
                        long time2 = 0;

                        try {
                            time1 = parseTimestamp(itemDetail.getSysDate(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        try {
                            time2 = parseTimestamp(itemDetail.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Whole minutes between the server's current time and the order's
                        // creation. A gap of 12.5 minutes truncates to 12, leaving 30 - 12 = 18
                        // minutes.
                        int intervalTime = (int) ((time1 - time2) / 1000 / 60);
                        String offTime;
                        // Anything at or past 30 minutes becomes "0". At 31 minutes, 30 - 31 = -1
                        // gives "0" and the order shows as expired.
                        if (30 - intervalTime <= 0) {
                            offTime = "0";
                        } else {
                            offTime = 30 - intervalTime + "";
                        }
                        // An expired order hides the countdown and turns the main button into a
                        // gray, unclickable 过期 with the ignore button hidden.
                        if ("0".equals(offTime)) {//不显示
                            viewHolder.tv_time_off.setVisibility(View.GONE);
                            viewHolder.tvQiangyueSelect.setText("过期");
                            viewHolder.tvQiangyueSelect.setClickable(false);
                            viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.group_list_gray));
                            viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.home_outtime_bg);
                            viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        } else if (!TextUtils.isEmpty(itemDetail.getOrderType()) && "1".equals(itemDetail.getOrderType())) {//报价中
                            TextParser parser = new TextParser();
                            parser.append("报价剩余", dpToPx(16), Color.BLACK);
                            parser.append(offTime, dpToPx(16), Color.parseColor("#FF3B30"));
                            parser.append("分钟", dpToPx(16), Color.BLACK);
                            viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                            parser.parse(viewHolder.tv_time_off);
                            viewHolder.tv_time_off.setVisibility(View.VISIBLE);
                        } else {//其他状态下不显示倒计时
                            viewHolder.tv_time_off.setVisibility(View.GONE);
                        }

                    } else if (itemDetail.getRoleCode().equals("001") || itemDetail.getRoleCode().equals("002") || itemDetail.getRoleCode().equals("011")
                            || itemDetail.getRoleCode().equals("016") || itemDetail.getRoleCode().equals("017")) {
                        // Roles 001, 002, 011, 016 and 017 hide the price title and countdown, use
                        // 服务时间, and build the description from the requester, the patient and the
                        // message.
                        viewHolder.servicePriceTitleTv.setText("服务费");
                        viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                        viewHolder.serviceTimeTitleTv.setText("服务时间");
                        viewHolder.professionTv.setVisibility(View.GONE);
                        viewHolder.tv_time_off.setVisibility(View.GONE);
                        String age = "";
                        String sex = "";
                        if (!TextUtils.isEmpty(itemDetail.getUserAge())) {
                            age = itemDetail.getUserAge();
                        }
                        if (!TextUtils.isEmpty(itemDetail.getUserSex())) {
                            // A sex of "0" shows 男 and any other non-empty value shows 女; an empty
                            // value leaves a blank between the commas.
                            sex = "0".equals(itemDetail.getUserSex()) ? "男" : "女";
                        }
                        String content;
                        // For roles 002, 016 and 017, a relationship other than "-" adds the
                        // patient part. For example, name A, relationship B, sex "0", age "30" and
                        // no description give "A(为B预约,男,30岁)\n发来语音消息". An empty description is
                        // shown as a voice message.
                        if (itemDetail.getRoleCode().equals("002") || itemDetail.getRoleCode().equals("016") || itemDetail.getRoleCode().equals("017")) {
                            if (!TextUtils.isEmpty(itemDetail.getRelationship()) && !itemDetail.getRelationship().equals("-")) {
                                content = TextUtils.isEmpty(itemDetail.getDescription()) ? itemDetail.getRealName() + "(为" + itemDetail.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n发来语音消息" : itemDetail.getRealName() + "(为" + itemDetail.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + itemDetail.getDescription();
                            } else {
                                content = TextUtils.isEmpty(itemDetail.getDescription()) ? itemDetail.getRealName() + "\n发来语音消息" : itemDetail.getRealName() + "\n" + itemDetail.getDescription();
                            }
                        } else if (itemDetail.getRoleCode().equals("011")) {
                            // Role 011 shows only the name and the optional patient part, without
                            // the description.
                            if (!TextUtils.isEmpty(itemDetail.getRelationship()) && !itemDetail.getRelationship().equals("-")) {
                                content = TextUtils.isEmpty(itemDetail.getDescription()) ? itemDetail.getRealName() + "(为" + itemDetail.getRelationship() + "预约," + sex + "," + age + "岁)" : itemDetail.getRealName() + "(为" + itemDetail.getRelationship() + "预约," + sex + "," + age + "岁)";
                            } else {
                                content = itemDetail.getRealName() + "";
                            }
                        } else {
                            // The remaining role in this branch, 001, hides the time title when
                            // serviceCode is "004" and always adds the patient part and the
                            // message.
                            if (itemDetail.getServiceCode().equals("004")) {
                                viewHolder.serviceTimeTitleTv.setVisibility(View.GONE);
                            } else {
                                viewHolder.serviceTimeTitleTv.setVisibility(View.VISIBLE);
                            }
                            content = TextUtils.isEmpty(itemDetail.getDescription()) ? itemDetail.getRealName() + "(为" + itemDetail.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n发来语音消息" : itemDetail.getRealName() + "(为" + itemDetail.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + itemDetail.getDescription();
                        }
                        viewHolder.tvDescriptionContent.setText(content);
                        viewHolder.servicedistance_ll.setVisibility(View.VISIBLE);
                        viewHolder.tv_orderid.setVisibility(View.GONE);
                    } else if (itemDetail.getRoleCode().equals("004") || itemDetail.getRoleCode().equals("005")) {

                        // Roles 004 and 005 always get the 报价 button and a 30-minute countdown,
                        // whatever the orderType. The countdown uses the same arithmetic as role
                        // 003.
                        viewHolder.tvQiangyueSelect.setText("报价");
                        viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                        viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        //显示倒计时
                        long time1 = 0;
                        long time2 = 0;
                        String offTime = "";

                        try {
                            time1 = parseTimestamp(itemDetail.getSysDate(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        try {
                            time2 = parseTimestamp(itemDetail.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        int intervalTime = (int) ((time1 - time2) / 1000 / 60);

                        if (30 - intervalTime <= 0) {
                            offTime = "0";
                        } else {
                            offTime = 30 - intervalTime + "";
                        }
                        if ("0".equals(offTime)) {//不显示
                            viewHolder.tv_time_off.setVisibility(View.GONE);
                            viewHolder.tvQiangyueSelect.setText("过期");
                            viewHolder.tvQiangyueSelect.setClickable(false);
                            viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.group_list_gray));
                            viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.home_outtime_bg);
                            viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        } else {
                            TextParser parser = new TextParser();
                            parser.append("报价剩余", dpToPx(16), Color.BLACK);
                            parser.append(offTime, dpToPx(16), Color.parseColor("#FF3B30"));
                            parser.append("分钟", dpToPx(16), Color.BLACK);
                            // Clickability is restored here because a recycled holder may have
                            // been made unclickable by an expired row.
                            viewHolder.tvQiangyueSelect.setClickable(true);
                            viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                            parser.parse(viewHolder.tv_time_off);
                            viewHolder.tv_time_off.setVisibility(View.VISIBLE);
                            viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(itemDetail.getProfessionName())) {
                            String string = itemDetail.getProfessionName();
                            viewHolder.professionTv.setText(string);
                        }
                        viewHolder.professionTv.setVisibility(View.GONE);
                        // Set after the countdown block, so tv_time_off ends visible in this
                        // branch; the price title is shown below.
                        viewHolder.tv_time_off.setVisibility(View.VISIBLE);
                        viewHolder.serviceTimeTitleTv.setText("服务时间");
                        viewHolder.tv_orderid.setVisibility(View.GONE);
                        viewHolder.servicedistance_ll.setVisibility(View.GONE);
                        viewHolder.servicePriceTitleTv.setVisibility(View.VISIBLE);

                        String age = "";
                        String sex = "";
                        if (!TextUtils.isEmpty(itemDetail.getUserAge())) {
                            age = itemDetail.getUserAge();
                        }
                        if (!TextUtils.isEmpty(itemDetail.getUserSex())) {
                            if ("0".equals(itemDetail.getUserSex())) {
                                sex = "男";
                            } else {
                                sex = "女";
                            }
                        }

                        // Role 004 shows the message and the term in weeks, so times "3" gives
                        // "3周". Role 005 shows the service address and the term in months, so "3"
                        // gives "3个月". An empty times value gives an empty title.
                        if (itemDetail.getRoleCode().equals("004")) {
                            String content = TextUtils.isEmpty(itemDetail.getDescription()) ? itemDetail.getRealName() + "(为" + itemDetail.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n发来语音消息" : itemDetail.getRealName() + "(为" + itemDetail.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + itemDetail.getDescription();
                            viewHolder.tvDescriptionContent.setText(content);
                            viewHolder.servicePriceTitleTv.setText(TextUtils.isEmpty(itemDetail.getTimes()) ? "" : itemDetail.getTimes() + "周");
                            viewHolder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                        } else {
                            String content = itemDetail.getRealName() + "(为" + itemDetail.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n服务地点 " + itemDetail.getAddress();
                            viewHolder.tvDescriptionContent.setText(content);
                            viewHolder.servicePriceTitleTv.setText(TextUtils.isEmpty(itemDetail.getTimes()) ? "" : itemDetail.getTimes() + "个月");
                            viewHolder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                        }
                    } else if (itemDetail.getRoleCode().equals("006")) {

                        // Role 006 shows only the service address as its description, or nothing
                        // when the address is empty.
                        viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                        viewHolder.serviceTimeTitleTv.setText("服务时间");
                        viewHolder.professionTv.setVisibility(View.GONE);
                        viewHolder.tv_time_off.setVisibility(View.GONE);

                        String age = "";
                        if (!TextUtils.isEmpty(itemDetail.getUserAge())) {
                            age = itemDetail.getUserAge();
                        }
                        String sex = "";
                        if (!TextUtils.isEmpty(itemDetail.getUserSex())) {
                            sex = itemDetail.getUserSex();
                        }
                        String content = "";
                        content = TextUtils.isEmpty(itemDetail.getAddress()) ? "" : "服务地点 " + itemDetail.getAddress();
                        viewHolder.tvDescriptionContent.setText(content);
                        viewHolder.tvDescriptionContent.setVisibility(View.VISIBLE);
                        viewHolder.servicedistance_ll.setVisibility(View.VISIBLE);

                        viewHolder.tv_orderid.setVisibility(View.GONE);

                    } else if (itemDetail.getRoleCode().equals("007")) {

                        // Role 007 hides the time and distance row and shows the patient part with
                        // the message, or 发来语音消息 when the description is empty.
                        viewHolder.timeStartEndDistanceLl.setVisibility(View.GONE);
                        viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                        viewHolder.professionTv.setVisibility(View.GONE);
                        viewHolder.tv_time_off.setVisibility(View.GONE);

                        String age = "";
                        if (!TextUtils.isEmpty(itemDetail.getUserAge())) {
                            age = itemDetail.getUserAge();
                        }
                        String sex = "";
                        if (!TextUtils.isEmpty(itemDetail.getUserSex())) {
                            sex = "0".equals(itemDetail.getUserSex()) ? "男" : "女";
                        }
                        String content = itemDetail.getRealName() + "(为" + itemDetail.getRelationship() + "预约," + sex + "," + age + "岁)" + (TextUtils.isEmpty(itemDetail.getDescription()) ? "\n发来语音消息" : "\n" + itemDetail.getDescription());
                        viewHolder.tvDescriptionContent.setText(content);
                        viewHolder.servicedistance_ll.setVisibility(View.VISIBLE);
                        viewHolder.tv_orderid.setVisibility(View.GONE);

                    } else if (itemDetail.getRoleCode().equals("008")) {

                        // Role 008 shows 抢约 with the consignee name and address, and hides the
                        // time, distance and order id views.
                        viewHolder.timeStartEndDistanceLl.setVisibility(View.GONE);
                        viewHolder.tvQiangyueSelect.setText("抢约");
                        viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                        viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                        viewHolder.serviceTimeTitleTv.setText("服务时间");
                        viewHolder.serviceTimeTitleTv.setVisibility(View.GONE);
                        viewHolder.professionTv.setVisibility(View.GONE);
                        viewHolder.tv_time_off.setVisibility(View.GONE);
                        viewHolder.servicedistance_ll.setVisibility(View.GONE);
                        viewHolder.tv_orderid.setVisibility(View.GONE);
                        String content = "收货人      " + itemDetail.getConsigneeName() + "\n收货地址  " + itemDetail.getConsigneeAddress();
                        viewHolder.tvDescriptionContent.setText(content);

                    } else if (itemDetail.getRoleCode().equals("009")) {

                        // Role 009 has the same layout as 008, but its button reads 配药.
                        viewHolder.timeStartEndDistanceLl.setVisibility(View.GONE);
                        viewHolder.tvQiangyueSelect.setText("配药");
                        viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                        viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                        viewHolder.serviceTimeTitleTv.setText("服务时间");
                        viewHolder.serviceTimeTitleTv.setVisibility(View.GONE);
                        viewHolder.professionTv.setVisibility(View.GONE);
                        viewHolder.tv_time_off.setVisibility(View.GONE);
                        viewHolder.servicedistance_ll.setVisibility(View.GONE);
                        viewHolder.tv_orderid.setVisibility(View.GONE);
                        String content = "收货人      " + itemDetail.getConsigneeName() + "\n收货地址  " + itemDetail.getConsigneeAddress();
                        viewHolder.tvDescriptionContent.setText(content);

                    }

                    // These fields are set for every service row after the role branch. The price
                    // goes through StringUtil.formatPrice and the creation time through
                    // StringUtil.formatTime, and any empty value shows as "".
                    viewHolder.servicePriceTv.setText(!TextUtils.isEmpty(itemDetail.getPrice()) ? StringUtil.formatPrice(itemDetail.getPrice()) : "");
                    viewHolder.serviceTimeTv.setText(!TextUtils.isEmpty(itemDetail.getCreateTime()) ? StringUtil.formatTime(itemDetail.getCreateTime()) : "");
                    viewHolder.tvServiceTimeStart.setText(!TextUtils.isEmpty(itemDetail.getServiceTime()) ? itemDetail.getServiceTime() : "");
                    viewHolder.tvDistance.setText(!TextUtils.isEmpty(itemDetail.getDistance()) ? itemDetail.getDistance() : "");

                    // Grabbed rows hide both buttons, the arrow, the countdown and the distance,
                    // and show the grabbed badge instead.
                    if ((position >= pendingQuoteList.size() + appointmentList.size()) && (position < pendingQuoteList.size() + appointmentList.size() + grabbedList.size())) {

                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        viewHolder.tvQiangyueSelect.setVisibility(View.GONE);
                        viewHolder.img_maked_logo.setVisibility(View.VISIBLE);
                        viewHolder.right_arrow.setVisibility(View.GONE);
                        viewHolder.tv_time_off.setVisibility(View.GONE);
                        viewHolder.img_maked_logo.setImageResource(R.drawable.icon_qiangyue_bg);
                        viewHolder.tvDistance.setVisibility(View.GONE);

                    } else {
                        if (itemDetail.getRoleCode().equals("009")) {
                            viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        }
                        // Roles 003, 008 and 009 never show the distance; the other roles show it
                        // on pending rows.
                        if (itemDetail.getRoleCode().equals("003") || itemDetail.getRoleCode().equals("009") || itemDetail.getRoleCode().equals("008")) {
                            viewHolder.tvDistance.setVisibility(View.GONE);
                        } else {
                            viewHolder.tvDistance.setVisibility(View.VISIBLE);
                        }
                        viewHolder.tvQiangyueSelect.setVisibility(View.VISIBLE);
                        viewHolder.img_maked_logo.setVisibility(View.GONE);
                        viewHolder.right_arrow.setVisibility(View.VISIBLE);

                    }
                    // Runs last, so it decides the price visibility. It is hidden for orderType
                    // "1", role 003 and serviceCode "001", and otherwise shown only when a price
                    // exists.
                    if (!TextUtils.isEmpty(itemDetail.getOrderType()) && "1".equals(itemDetail.getOrderType()) && !TextUtils.isEmpty(itemDetail.getRoleCode()) && "003".equals(itemDetail.getRoleCode())
                            && !TextUtils.isEmpty(itemDetail.getServiceCode()) && "001".equals(itemDetail.getServiceCode())) {

                        viewHolder.servicePriceTv.setVisibility(View.GONE);

                    } else {
                        viewHolder.servicePriceTv.setVisibility(TextUtils.isEmpty(itemDetail.getPrice()) ? View.GONE : View.VISIBLE);
                    }

                } else if ((position >= pendingQuoteList.size() && position < pendingQuoteList.size() + appointmentList.size()) || (position >= pendingQuoteList.size() + appointmentList.size() + grabbedList.size() && position < pendingQuoteList.size() + appointmentList.size() + grabbedList.size() + onlineConsultList.size())) {
                    // The appointment and online-consult segments show inquiry orders. Their
                    // buttons call handleInquiryOrder, and the rebate tag never shows.
                    viewHolder.koudian_tv.setVisibility(View.GONE);
                    HomeAppointmentListData.HomeAppointmentListItemDetail itemDetail;
                    if (position >= pendingQuoteList.size() && position < pendingQuoteList.size() + appointmentList.size()) {
                        // The appointment index removes the pending segment; the consult index
                        // removes the first three segments, as in the click mapping.
                        itemDetail = appointmentList.get(position - pendingQuoteList.size());
                    } else {
                        itemDetail = onlineConsultList.get(position - (pendingQuoteList.size() + appointmentList.size() + grabbedList.size()));
                    }
                    viewHolder.tvQiangyueSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleInquiryOrder(itemDetail.getOrderId(), "1");
                        }
                    });

                    viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                    viewHolder.tvHulveSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleInquiryOrder(itemDetail.getOrderId(), "0");
                        }
                    });

                    if (!TextUtils.isEmpty(itemDetail.getOrderType()) && (itemDetail.getOrderType().equals("0"))) {//特派
                        viewHolder.special_tip.setVisibility(View.VISIBLE);
                        viewHolder.special_tip.setText("特派");
                    } else {
                        viewHolder.special_tip.setVisibility(View.GONE);
                    }

                    String age = "";
                    String sex = "";
                    if (!TextUtils.isEmpty(itemDetail.getUserAge())) {
                        age = itemDetail.getUserAge();
                    }
                    if (!TextUtils.isEmpty(itemDetail.getUserSex())) {
                        sex = itemDetail.getUserSex().equals("0") ? "男" : "女";
                    }
                    // Inquiry rows hide the service-specific views and always show the 抢约 button
                    // and the 在线问诊 type, whatever the role code.
                    viewHolder.timeStartEndDistanceLl.setVisibility(View.GONE);
                    viewHolder.servicePriceTv.setVisibility(View.GONE);
                    viewHolder.professionTv.setVisibility(View.GONE);
                    viewHolder.servicedistance_ll.setVisibility(View.GONE);
                    viewHolder.serviceTimeTitleTv.setVisibility(View.GONE);
                    viewHolder.tv_time_off.setVisibility(View.GONE);
                    viewHolder.servicePriceTitleTv.setVisibility(View.GONE);
                    viewHolder.tvQiangyueSelect.setText("抢约");
                    viewHolder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                    viewHolder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                    viewHolder.serviceTypeTv.setText("在线问诊");
                    // Same text as the other patient descriptions; an empty description is shown
                    // as 发来语音消息.
                    String content = TextUtils.isEmpty(itemDetail.getDescription()) ? itemDetail.getRealName() + "(为" + itemDetail.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n发来语音消息" : itemDetail.getRealName() + "(为" + itemDetail.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + itemDetail.getDescription();
                    viewHolder.tvDescriptionContent.setText(content);
                    viewHolder.servicePriceTv.setText(!TextUtils.isEmpty(itemDetail.getPrice()) ? itemDetail.getPrice() : "");
                    viewHolder.serviceTimeTv.setText(!TextUtils.isEmpty(itemDetail.getCreateTime()) ? StringUtil.formatTime(itemDetail.getCreateTime()) : "");
                    viewHolder.tvServiceTimeStart.setText(!TextUtils.isEmpty(itemDetail.getServiceTime()) ? itemDetail.getServiceTime() : "");
                    viewHolder.tvDistance.setText(!TextUtils.isEmpty(itemDetail.getDistance()) ? itemDetail.getDistance() : "");
                    // Online-consult rows hide both buttons and the arrow and show the
                    // icon_qiangda_bg badge. Appointment rows show only the 抢约 button.
                    if ((position >= pendingQuoteList.size() + appointmentList.size() + grabbedList.size()) && (position < pendingQuoteList.size() + appointmentList.size() + grabbedList.size() + onlineConsultList.size())) {

                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        viewHolder.tvQiangyueSelect.setVisibility(View.GONE);
                        viewHolder.img_maked_logo.setVisibility(View.VISIBLE);
                        viewHolder.right_arrow.setVisibility(View.GONE);
                        viewHolder.img_maked_logo.setImageResource(R.drawable.icon_qiangda_bg);//问诊已抢到
                    } else {
                        viewHolder.tvHulveSelect.setVisibility(View.GONE);
                        viewHolder.tvQiangyueSelect.setVisibility(View.VISIBLE);
                        viewHolder.img_maked_logo.setVisibility(View.GONE);
                        viewHolder.right_arrow.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        /**
         * Holds every view of item_main_fragment_layout. Binding sets their visibility and text
         * per row, and a click anywhere on the row reports the position.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @Bind(R.id.tv_time_off)
            TextView tv_time_off;
            @Bind(R.id.tv_profession)
            TextView professionTv;
            @Bind(R.id.tv_orderid)
            TextView tv_orderid;
            @Bind(R.id.service_price_title_tv)
            TextView servicePriceTitleTv;
            @Bind(R.id.right_arrow)
            ImageView right_arrow;
            @Bind(R.id.img_distance)
            ImageView img_distance;
            @Bind(R.id.distance_ll)
            LinearLayout servicedistance_ll;
            @Bind(R.id.ll_title)
            LinearLayout llTitle;
            @Bind(R.id.service_time_tip_tv)
            TextView serviceTimeTitleTv;
            @Bind(R.id.service_special_tip)
            TextView special_tip;
            @Bind(R.id.ll_line)
            ImageView llLine;
            @Bind(R.id.img_maked_logo)
            ImageView img_maked_logo;
            @Bind(R.id.tv_hulve_select)
            TextView tvHulveSelect;
            @Bind(R.id.tv_qiangyue_select)
            TextView tvQiangyueSelect;
            @Bind(R.id.tv_koudian)
            TextView45 koudian_tv;

            @Bind(R.id.time_start_end_distance_ll)
            LinearLayout timeStartEndDistanceLl;
            @Bind(R.id.service_type_tv)
            TextView serviceTypeTv;
            @Bind(R.id.service_price_tv)
            TextView servicePriceTv;
            @Bind(R.id.service_time_tv)
            TextView serviceTimeTv;
            @Bind(R.id.tv_service_time_start)
            TextView tvServiceTimeStart;
            @Bind(R.id.tv_distance)
            TextView tvDistance;

            @Bind(R.id.tv_description_content)
            TextView tvDescriptionContent;

            private MyClickListener listener;//声明监听器

            public ViewHolder(View itemView, MyClickListener listener) {
                super(itemView);
                // Binding the holder's fields to itemView must happen before onBindViewHolder
                // touches them.
                ButterKnife.bind(this, itemView);

                this.listener = listener;
                // The whole row is the click target; the accept and ignore buttons get their own
                // listeners during binding.
                itemView.setOnClickListener(this);//为ItemView设置监听器
            }

            @Override
            public void onClick(View v) {//getPosition为RecyclerView.ViewHolder的方法
                if (listener != null) {
                    // Passes the holder's current position, which the listener built in onResume
                    // maps to a detail screen.
                    listener.onItemClick(getPosition());
                }
            }
        }

        class ViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

            @Bind(R.id.img_icon)
            ImageView img_icon;
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_remarks)
            TextView tv_remarks;
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.adver_view)
            View indexview;

            private MyClickListener clickListener;//声明监听器

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(getPosition());
                }
            }

            protected ViewHolders() {
                super(null);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, matching that bind call.
        ButterKnife.unbind(this);
    }

    /**
     * loadCarousel posts 0 here after a successful load and 1 after an error; neither case acts on
     * the message.
     */
    Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    break;
            }
        }
    };

    /**
     * Only onPageSelected acts: it turns a pager position into a dot index and highlights that
     * dot.
     */
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {

            // Returning on an empty adapter prevents the modulo below from dividing by zero.
            if (bannerAdapter.getCount() == 0) {
                return;
            }
            // Wraps the pager position into the banner count; with 3 banners, page 7 maps to 7 % 3
            // = 1.
            position = position % bannerAdapter.getCount();

            if (bannerAdapter != null && advertisementList.size() > 0) {
                HomeAdvertisement.DataEntity dataEntity = advertisementList.get(position);
                resetDots();
                // selectDot resets every dot again, so exactly one dot ends selected.
                selectDot(position);
            }


        }

    }
}
