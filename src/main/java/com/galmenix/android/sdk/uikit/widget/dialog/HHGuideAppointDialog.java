/*
 * Bottom-sheet dialog for booking a callback time. The user picks a slot from one of three day
 * tabs, confirms it, and may have to enter a phone number first. The builder stores subscriptType
 * and callBackTime and then calls setContentView, which inflates the layout, wires views and
 * listeners, starts loading day 0's slots and chooses the first page, so both values must be set
 * before that call. A slot click stores its time and opens the confirm page, which refreshes the
 * user to decide whether phone entry is shown. Confirming may update the phone, then sends
 * orderId, callBackTime and subscriptType, reports to OnAppointmentListener and dismisses.
 */
package com.galmenix.android.sdk.uikit.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.common.TimeUtils;
import com.galmenix.android.sdk.module.account.InitUserDC;
import com.galmenix.android.sdk.module.account.UpdatePhoneDC;
import com.galmenix.android.sdk.module.appoint.data.AppointGetTimeListDc;
import com.galmenix.android.sdk.module.appoint.data.AppointTime;
import com.galmenix.android.sdk.module.appoint.data.AppointVideoDc;
import com.galmenix.android.sdk.module.appoint.data.TimeSlot;
import com.galmenix.android.sdk.module.appoint.data.TimeSlotAdapter;
import com.galmenix.android.sdk.module.call.widget.DialogCommon;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导排队预约Dialog
 */
public class HHGuideAppointDialog extends Dialog {
    // 页面索引常量
    private static final int PAGE_SELECT_TIME = 0;
    /**
     * currentPage holds one of these two indexes; showPage writes it and onKeyDown reads it.
     */
    private static final int PAGE_CONFIRM_APPOINTMENT = 1;
    // Dialog内容高度占屏幕高度的比例
    private static final float SHEET_HEIGHT_RATIO = 0.7F;

    /**
     * Only showPage changes this; the back key uses it to choose between returning to the picker
     * and the close prompt.
     */
    private int currentPage = PAGE_SELECT_TIME;

    /**
     * These views are looked up in initViews and stay null until setContentView has run, so
     * methods that touch them need that order.
     */
    private TextView titleView;
    private ImageView closeView;
    private LinearLayout timeSelectLayout;
    private ScrollView confirmScrollView;
    private LinearLayout confirmLayout;

    private TextView tabToday;
    private TextView tabTomorrow;
    private TextView tabAfterTomorrow;
    private RecyclerView timeSlotRecyclerView;
    private TextView selectedTimeDisplay;
    private Button confirmAppointmentBtn;
    private ImageView backButton;

    // 手机号展示/输入相关控件
    private View phoneContainer;
    /**
     * Pressing done or next on the keyboard in this field also starts confirmation, with different
     * handling of an empty number.
     */
    private EditText appointPhoneEdit;

    /**
     * Tab index as mapped in updateTabSelection: 0 is tabToday, 1 is tabTomorrow, 2 is
     * tabAfterTomorrow; late slot responses for any other index are ignored.
     */
    private int selectedTabIndex = 0;
    /**
     * Set when a slot is clicked and passed on to performAppointment.
     */
    private TimeSlot selectedTimeSlot;
    /**
     * One list instance, created in initData and then cleared and refilled on each tab update
     * before being handed to the adapter.
     */
    private List<TimeSlot> timeSlots;

    private OnAppointmentListener appointmentListener;
    /**
     * Value 1 with a preset callBackTime opens straight on the confirm page and makes back close
     * the dialog; value 2 shows the back arrow on the confirm page. It is also sent with the
     * appointment request.
     */
    private int subscriptType;
    /**
     * The chosen slot's timeScheduleDesc, or a preset from the builder; while null, confirmation
     * does nothing and the confirm page shows no time.
     */
    private String callBackTime;
    /**
     * Required by performAppointment; a null or empty value stops the request with an error tip.
     */
    private String orderId;

    /**
     * Always three inner lists, one per tab index, each replaced wholesale when that day's
     * response arrives.
     */
    private List<List<AppointTime>> appointTimesByDay; // 缓存每天的预约时间
    private AppointGetTimeListDc appointGetTimeListDc;
    private AppointVideoDc appointVideoDc;

    private TimeSlotAdapter timeSlotAdapter;

    // 数据控制器
    private InitUserDC currentUserInfoDC;
    private UpdatePhoneDC updatePhoneDC;

    // 关闭确认弹框
    private Dialog closeSureDialog;
    // 手机号异常提示弹框
    private Dialog phoneNumberErrDialog;
    /**
     * Created on first use by getHHtips.
     */
    private HHTips tips;

    // 排队忙时提示
    private int queueCount;
    /**
     * Both tip views are visible only while queueCount is above zero.
     */
    private TextView queueBusyTip;
    private TextView queueBusySub;

    /**
     * Phone number from the latest user refresh that found one; empty until then. Confirmation
     * skips the update request when the typed number equals it.
     */
    private String selfPhone = "";

    /**
     * Lets callers check whether the close confirmation prompt is currently on screen.
     */
    public boolean isCloseDialogShowing() {
        return closeSureDialog != null && closeSureDialog.isShowing();
    }

    /**
     * Handed to the adapter in initViews, so a tap on a slot lands here.
     */
    private final TimeSlotAdapter.AppointClickListener appointListener = new TimeSlotAdapter.AppointClickListener() {

        @Override
        public void onAppointClick(TimeSlot timeSlot) {
            // This string is what the confirm page formats for display and what performAppointment
            // sends.
            callBackTime = timeSlot.getAppointTime().timeScheduleDesc;
            selectedTimeSlot = timeSlot;
            showPage(PAGE_CONFIRM_APPOINTMENT);
        }
    };

    public HHGuideAppointDialog(@NonNull Context context) {
        // Only applies the bottom dialog style; all view setup happens in setContentView.
        super(context, R.style.HHUI_BottomDialog);
    }

    /**
     * Runs on first show or create, after build has already called setContentView. The window
     * spans the full screen height at the bottom with full width, while the visible sheet inside
     * is limited by the wrapper from setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.height = (getContext().getResources().getDisplayMetrics().heightPixels);
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // With adjust-pan the window is shifted rather than resized when the keyboard opens,
            // so the phone field can stay visible.
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            // Taps outside do nothing; the sheet closes only through the close prompt, the phone
            // error prompt's cancel, or the end of an appointment request.
            setCanceledOnTouchOutside(false);
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
    }

    /**
     * Wraps the inflated layout in a FrameLayout whose child has a fixed height anchored to the
     * bottom. With a 2400 px tall screen the child gets (int)(2400 * 0.7) = 1680 px. It then runs
     * init steps in a fixed order: views before data, because data loading styles the tabs and
     * feeds the adapter, and listeners before initState picks the page. Calling it again would
     * repeat all setup, including a new day 0 request.
     */
    @Override
    public void setContentView(int layoutResID) {
        // 使用 FrameLayout 包一层，按屏幕比例约束内容高度
        FrameLayout root = new FrameLayout(getContext());
        // Inflating against root with attachToRoot false gives the view FrameLayout-style params,
        // but they are replaced by contentLp when added below.
        View contentView = LayoutInflater.from(getContext()).inflate(layoutResID, root, false);

        int windowHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        int sheetHeight = (int) (windowHeight * SHEET_HEIGHT_RATIO);

        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                sheetHeight
        );
        contentLp.gravity = Gravity.BOTTOM;
        root.addView(contentView, contentLp);

        initViews(contentView);
        initData();
        initListener();
        initState();

        super.setContentView(root);
    }

    /**
     * Reads subscriptType and callBackTime, so both must be set before setContentView to take
     * effect.
     */
    private void initState() {
        Log.i("state", "subscriptType " + subscriptType + "callBackTime " + callBackTime);
        // subscriptType 为 1 且已有预约时间：直接进入确认页
        if (subscriptType == 1 && callBackTime != null) {
            // A preset time with subscriptType 1 skips the picker; any other type, or a null time,
            // starts on the picker.
            showPage(PAGE_CONFIRM_APPOINTMENT);
        }
        // 否则先选择时间
        else {
            showPage(PAGE_SELECT_TIME);
        }
    }

    /**
     * Has an effect on the first page only if called before setContentView; later it still changes
     * the back key, the back arrow and the request.
     */
    public void setSubscriptType(int subscriptType) {
        this.subscriptType = subscriptType;
    }

    public void setCallBackTime(String callBackTime) {
        this.callBackTime = callBackTime;
    }

    /**
     * Looks up every view by id. The code after the lookups needs tabs, the recycler view and the
     * adapter to exist before initData runs.
     */
    private void initViews(View rootView) {
        titleView = rootView.findViewById(R.id.dialog_bottom_web_title);
        closeView = rootView.findViewById(R.id.dialog_bottom_web_close);

        timeSelectLayout = rootView.findViewById(R.id.time_select_layout);
        confirmScrollView = rootView.findViewById(R.id.confirm_scroll_view);
        confirmLayout = rootView.findViewById(R.id.confirm_layout);

        tabToday = rootView.findViewById(R.id.tab_today);
        tabTomorrow = rootView.findViewById(R.id.tab_tomorrow);
        tabAfterTomorrow = rootView.findViewById(R.id.tab_after_tomorrow);
        timeSlotRecyclerView = rootView.findViewById(R.id.time_slot_recycler_view);

        selectedTimeDisplay = rootView.findViewById(R.id.selected_time_display);
        confirmAppointmentBtn = rootView.findViewById(R.id.confirm_appointment_btn);
        backButton = rootView.findViewById(R.id.back_button);

        // 手机号输入容器与输入框
        phoneContainer = rootView.findViewById(R.id.phone_container);
        appointPhoneEdit = rootView.findViewById(R.id.appoint_phone_edit);

        queueBusyTip = rootView.findViewById(R.id.queue_busy_tip);
        queueBusySub = rootView.findViewById(R.id.queue_busy_sub);
        // Applies whatever queueCount is stored now; calls to setQueueCount made before this point
        // only stored the value, because the tip views were still null.
        bindQueueCountTip();

        timeSlotRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        timeSlotAdapter = new TimeSlotAdapter();
        timeSlotAdapter.setAppointClickListener(appointListener);
        timeSlotRecyclerView.setAdapter(timeSlotAdapter);
    }

    /**
     * Creates the cache and the data controllers, then selects tab 0, which restyles the tabs and
     * starts the first slot request.
     */
    private void initData() {
        timeSlots = new ArrayList<>();
        appointTimesByDay = new ArrayList<>();
        // One empty list per tab, so get and set by tab index work before any response has
        // arrived.
        for (int i = 0; i < 3; i++) {
            appointTimesByDay.add(new ArrayList<>());
        }

        // 初始化数据控制器
        appointGetTimeListDc = new AppointGetTimeListDc(getContext());
        appointVideoDc = new AppointVideoDc(getContext());
        currentUserInfoDC = new InitUserDC(getContext());
        updatePhoneDC = new UpdatePhoneDC(getContext());

        // 加载预约时间数据
        updateTabSelection(0);
    }

    private void initListener() {
        closeView.setOnClickListener(v -> closeDialog());

        tabToday.setOnClickListener(v -> updateTabSelection(0));
        tabTomorrow.setOnClickListener(v -> updateTabSelection(1));
        tabAfterTomorrow.setOnClickListener(v -> updateTabSelection(2));

        // The button passes false, so an empty phone number opens the phone error prompt instead
        // of a tip.
        confirmAppointmentBtn.setOnClickListener(v -> doConfirmAppointment(false));

        backButton.setOnClickListener(v -> backToSelect());

        if (appointPhoneEdit != null) {
            // Done or next passes true: an empty number skips the prompt and fails the length
            // check, showing the error tip instead.
            appointPhoneEdit.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    doConfirmAppointment(true);
                    return true; // 表示消费事件
                }
                return false;
            });
        }

    }

    /**
     * Stops early on a fast click or when no time is chosen. If the phone container is hidden, it
     * books at once. Otherwise the trimmed input is checked: empty from the button opens the
     * prompt, and anything under 11 characters, such as "1381234" with 7, shows an error tip. A
     * number equal to selfPhone books directly; any other number is sent to updatePhoneDC first,
     * and only a successful update refreshes the user and books.
     */
    private void doConfirmAppointment(boolean isActionDoneTrigger) {
        if (HHUIUtils.isFastClick()) {
            return;
        }
        if (callBackTime == null) {
            return;
        }

        // 手机号处理（两种触发方式都走这里）
        if (phoneContainer != null && phoneContainer.getVisibility() == View.VISIBLE) {
            // Null-safe read of the input; a missing field or text counts as empty.
            String phone = (appointPhoneEdit != null && appointPhoneEdit.getText() != null)
                    ? appointPhoneEdit.getText().toString().trim()
                    : "";
            boolean shouldShowPhoneErrorDialog = TextUtils.isEmpty(phone) && !isActionDoneTrigger;

            if (shouldShowPhoneErrorDialog) {
                showPhoneErrDialog(R.string.hh_appoint_phone_empty_tips);
                return;
            }
            // Any trimmed text of 11 or more characters passes on to the next step.
            if (phone.length() < 11) {
                getHHtips().errorTips(getContext(), R.string.hh_appoint_phone_error_tips);
                return;
            }

            // 键盘“done/next”触发：确认时关闭软键盘
            if (isActionDoneTrigger) {
                // Only for the keyboard trigger; the button path leaves the keyboard as it is.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(appointPhoneEdit.getWindowToken(), 0);
                }
            }

            // Each path below hides this progress again, either right away on the equal-number
            // path or at the start of the update callback.
            getHHtips().showProgress(getContext());

            // 若已存在手机号且相同，可跳过更新直接预约，避免无效更新
            if (!TextUtils.isEmpty(selfPhone) && selfPhone.equals(phone)) {
                // No update request is made, so this path needs no callback before booking.
                getHHtips().hideProgress(getContext());
                performAppointment(selectedTimeSlot);
                return;
            }

            // The booking happens only inside this callback, after the phone update has returned.
            updatePhoneDC.updatePhone(phone, new HHDataControllerListener() {
                @Override
                public void onResult(final boolean InitSuccess, String msg) {
                    getHHtips().hideProgress(getContext());
                    if (!InitSuccess) {
                        // Uses the server message when one is given, otherwise the generic phone
                        // error text.
                        String errorMsg = TextUtils.isEmpty(msg) ? getContext().getString(R.string.hh_appoint_phone_error_tips) : msg;
                        getHHtips().errorTips(getContext(), errorMsg);
                        return;
                    }
                    // 更新缓存
                    loadLoginUserAndUpdatePhoneUI();
                    // 预约
                    performAppointment(selectedTimeSlot);
                }
            });
        } else {
            // 正常预约流程
            performAppointment(selectedTimeSlot);
        }
    }

    /**
     * Only switches the visible page; callBackTime and selectedTimeSlot keep their values.
     */
    private void backToSelect() {
        showPage(PAGE_SELECT_TIME);
    }

    /**
     * Closes the close prompt and the phone error prompt first, so neither stays on screen after
     * the sheet is gone.
     */
    @Override
    public void dismiss() {
        if (closeSureDialog != null && closeSureDialog.isShowing()) {
            closeSureDialog.dismiss();
        }
        Dialog phoneErrDialog = phoneNumberErrDialog;
        if (phoneErrDialog != null && phoneErrDialog.isShowing()) {
            phoneErrDialog.dismiss();
        }
        super.dismiss();
    }

    /**
     * 弹框 Context：优先使用 Activity，否则退回当前 Dialog 的 Context。
     */
    private Context getAlertContext() {
        // A Dialog built with a theme id gets a ContextThemeWrapper as its context, so the
        // instanceof check often fails and the owner Activity is tried next; if there is none, the
        // wrapper itself is used.
        Context context = getContext();
        if (context instanceof Activity) {
            return context;
        }
        Activity ownerActivity = getOwnerActivity();
        if (ownerActivity != null) {
            return ownerActivity;
        }
        return context;
    }

    /**
     * 提示是否需要关闭预约
     */
    private void closeDialog() {
        // Builds a new prompt each time and keeps it in closeSureDialog so dismiss and
        // isCloseDialogShowing can reach it. Its submit callback has no action; only cancel
        // notifies the listener and closes this dialog.
        Context alertContext = getAlertContext();
        closeSureDialog = DialogCommon.alertWith2Button(
                alertContext,
                alertContext.getString(R.string.hh_appoint_exit_hint),
                alertContext.getString(R.string.hh_appoint_exit_appoint),
                alertContext.getString(R.string.hh_appoint_exit_exit),
                new DialogCommon.AlertListener() {
                    @Override
                    public void submit() {

                    }

                    @Override
                    public void cancel() {
                        if (appointmentListener != null) {
                            appointmentListener.onAppointmentCancelled();
                        }
                        dismiss();
                    }
                });

    }

    /**
     * Any prompt already showing is dismissed first, so at most one is tracked in
     * phoneNumberErrDialog.
     */
    private void showPhoneErrDialog(int resId) {
        if (phoneNumberErrDialog != null && phoneNumberErrDialog.isShowing()) {
            phoneNumberErrDialog.dismiss();
        }

        Context alertContext = getAlertContext();
        phoneNumberErrDialog = DialogCommon.alertWith2Button(
                alertContext,
                alertContext.getString(resId),
                alertContext.getString(R.string.hh_appoint_phone_error_submit),
                alertContext.getString(R.string.hh_appoint_phone_error_cancel),
                new DialogCommon.AlertListener() {
                    @Override
                    public void submit() {
                        if (appointPhoneEdit != null) {
                            appointPhoneEdit.requestFocus();
                            // Focus is requested first and the keyboard is asked for 50 ms later,
                            // because showSoftInput acts on the view holding focus.
                            appointPhoneEdit.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showKeyboard(appointPhoneEdit);
                                }
                            }, 50);
                        }
                    }

                    @Override
                    public void cancel() {
                        // Cancelling here ends the whole booking, not just the prompt: the
                        // listener hears a cancellation and the sheet is dismissed.
                        if (appointmentListener != null) {
                            appointmentListener.onAppointmentCancelled();
                        }
                        dismiss();
                    }
                });
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as a soft request rather than a forced one.
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Back is always consumed. On the confirm page it returns to the picker unless subscriptType
     * is 1, where there may be no picker choice to return to; in every other case it opens the
     * close prompt instead of cancelling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentPage == PAGE_CONFIRM_APPOINTMENT && subscriptType != 1) {
                backToSelect();
                return true;
            } else {
                closeDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setAppointmentListener(OnAppointmentListener listener) {
        this.appointmentListener = listener;
    }

    /**
     * Stores the count and refreshes the tip at once if the views exist.
     */
    public void setQueueCount(int queueCount) {
        this.queueCount = queueCount;
        bindQueueCountTip();
    }

    /**
     * With queueCount 5 both views show and the first gets the format string filled with 5; zero
     * or a negative count hides both.
     */
    private void bindQueueCountTip() {
        if (queueBusyTip == null || queueBusySub == null) {
            return;
        }
        if (queueCount > 0) {
            queueBusyTip.setVisibility(View.VISIBLE);
            queueBusySub.setVisibility(View.VISIBLE);
            queueBusyTip.setText(
                    getContext().getString(R.string.hh_queue_select_busy_fmt, queueCount)
            );
        } else {
            queueBusyTip.setVisibility(View.GONE);
            queueBusySub.setVisibility(View.GONE);
        }
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Converts the tab index into a day string with TimeUtils.getNextDayStr and requests that
     * day's slots. Success stores the result in the cache for that index; both outcomes then
     * redraw, so a failure shows whatever the cache already holds, which is an empty list before
     * any success. If the user has since switched tabs, the redraw is skipped but a successful
     * result is still cached.
     */
    private void loadAppointmentTimes(final int dayIndex) {
        String day = TimeUtils.getNextDayStr(dayIndex);
        appointGetTimeListDc.getAppointTimeList(day, new HHDataControllerListener() {
            @Override
            public void onResult(boolean isSuccess, String msg) {
                // A success flag with null data is treated as a failure, which leaves the cached
                // list as it was.
                if (isSuccess && appointGetTimeListDc.mData != null) {
                    appointTimesByDay.set(dayIndex, appointGetTimeListDc.mData);
                    updateTimeSlotsByTab(dayIndex);
                } else {
                    Logger.e("获取预约时间失败：" + msg);
                    updateTimeSlotsByTab(dayIndex);
                }
            }
        });
    }

    /**
     * For the confirm page, the back arrow and close icon are changed only when subscriptType is
     * 2; for other types they keep their earlier state. Each visit to the confirm page also starts
     * a new user refresh.
     */
    private void showPage(int position) {
        currentPage = position;
        if (position == PAGE_SELECT_TIME) {
            titleView.setText(getContext().getString(R.string.hh_appoint_dialog_title_select));
            timeSelectLayout.setVisibility(View.VISIBLE);
            confirmScrollView.setVisibility(View.GONE);
            backButton.setVisibility(View.INVISIBLE);
            closeView.setVisibility(View.VISIBLE);
        } else if (position == PAGE_CONFIRM_APPOINTMENT) {
            titleView.setText(getContext().getString(R.string.hh_appoint_dialog_title_confirm));
            timeSelectLayout.setVisibility(View.GONE);
            confirmScrollView.setVisibility(View.VISIBLE);

            if (subscriptType == 2) {
                backButton.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.INVISIBLE);
            }
            if (callBackTime != null) {
                selectedTimeDisplay.setText(TimeUtils.appointTimeHint(callBackTime));
            }

            // 加载登录用户数据并更新手机号显示逻辑
            loadLoginUserAndUpdatePhoneUI();
        }
    }


    /**
     * 加载登录用户数据并更新手机号显示逻辑：
     * - 用户有手机号：隐藏手机号输入容器；更新确认按钮位置为 150dp（相对顶部）
     * - 用户无手机号：显示手机号输入容器；更新确认按钮位置为 100dp（相对顶部）
     */
    private void loadLoginUserAndUpdatePhoneUI() {
        // 刷新用户信息
        currentUserInfoDC.refreshUserInfo(new HHDataControllerListener() {
            // The null check covers a callback that arrives before the views exist. Work is posted
            // to confirmLayout so the view changes run on its thread. A failed refresh is handled
            // like a user without a phone, so the input is shown.
            @Override
            public void onResult(final boolean isSuccess, String msg) {
                if (confirmLayout == null || phoneContainer == null) {
                    return;
                }
                confirmLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        UserExtension userInfo = isSuccess ? currentUserInfoDC.mData : null;
                        boolean hasPhone = userInfo != null && !TextUtils.isEmpty(userInfo.phoneNum);

                        if (hasPhone) {
                            // Cached here so a later confirmation can skip the phone update when
                            // the input matches.
                            selfPhone = userInfo.phoneNum;
                            // 隐藏手机号输入容器
                            phoneContainer.setVisibility(View.GONE);
                            // 更新确认按钮位置：150dp
                            updateConfirmButtonTopMargin(dp2px(150));
                        } else {
                            // 显示手机号输入容器
                            phoneContainer.setVisibility(View.VISIBLE);
                            // 更新确认按钮位置：100dp
                            updateConfirmButtonTopMargin(dp2px(100));
                            // 填入已缓存的手机号
                            if (appointPhoneEdit != null) {
                                // Prefills the field with selfPhone, which is empty unless an
                                // earlier refresh had found a number.
                                appointPhoneEdit.setText(selfPhone);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Expects the button's layout params to be MarginLayoutParams; other types would fail the
     * cast. Setting the params again makes the new margin take effect in layout.
     */
    private void updateConfirmButtonTopMargin(int topMarginPx) {
        if (confirmAppointmentBtn == null) return;
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) confirmAppointmentBtn.getLayoutParams();
        if (mlp == null) return;
        mlp.topMargin = topMarginPx;
        confirmAppointmentBtn.setLayoutParams(mlp);
    }

    /**
     * dp -> px
     */
    private int dp2px(int dp) {
        // Rounds to the nearest pixel: 150 dp at density 2.75 is 412.5, which becomes 413.
        float density = getContext().getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * The index is stored before the request starts, so updateTimeSlotsByTab can drop responses
     * for other tabs. Callers pass only 0, 1 or 2, the only indexes appointTimesByDay has. All
     * three tabs are reset first, so exactly one ends up styled as selected.
     */
    private void updateTabSelection(int index) {
        selectedTabIndex = index;

        resetTabStyle(tabToday);
        resetTabStyle(tabTomorrow);
        resetTabStyle(tabAfterTomorrow);

        TextView selectedTab = null;
        switch (index) {
            case 0:
                selectedTab = tabToday;
                break;
            case 1:
                selectedTab = tabTomorrow;
                break;
            case 2:
                selectedTab = tabAfterTomorrow;
                break;
        }

        if (selectedTab != null) {
            setSelectedTabStyle(selectedTab);
        }

        loadAppointmentTimes(index);
    }

    private void resetTabStyle(TextView tab) {
        tab.setTextColor(getContext().getResources().getColor(R.color.hh_sdk_comment_not_select_color));
        tab.setBackgroundColor(Color.TRANSPARENT);
    }

    private void setSelectedTabStyle(TextView tab) {
        tab.setTextColor(getContext().getResources().getColor(R.color.hp_sdk_blue));
        tab.setBackgroundResource(R.drawable.hh_tab_selected_bg);
    }

    /**
     * Wraps each cached AppointTime in a TimeSlot, then clears and refills the shared timeSlots
     * list rather than replacing it.
     */
    private void generateTimeSlotsFromApi(int dayIndex) {
        List<AppointTime> apiData = appointTimesByDay.get(dayIndex);
        List<TimeSlot> slots = new ArrayList<>();

        for (AppointTime item : apiData) {
            slots.add(new TimeSlot(item));
        }

        timeSlots.clear();
        timeSlots.addAll(slots);
    }

    /**
     * Drops results for a tab that is no longer selected, so a slow response cannot overwrite the
     * list the user is looking at.
     */
    private void updateTimeSlotsByTab(int dayIndex) {
        if (dayIndex != selectedTabIndex) {
            return;
        }
        generateTimeSlotsFromApi(dayIndex);
        timeSlotAdapter.updateTimeSlots(timeSlots);
    }

    /**
     * Lazily creates one HHTips and reuses it, so progress shown and hidden through it uses the
     * same instance.
     */
    private HHTips getHHtips() {
        if (tips == null) {
            tips = new HHTips();
        }
        return tips;
    }

    /**
     * Needs a non-empty orderId and a non-null callBackTime, and shows an error tip otherwise. The
     * request sends orderId, callBackTime and subscriptType. On success the listener gets the
     * display-formatted time, on failure it gets a cancellation, and the sheet is dismissed either
     * way.
     */
    private void performAppointment(TimeSlot selectedSlot) {
        if (orderId == null || orderId.isEmpty()) {
            Logger.e("订单ID为空，无法预约");
            getHHtips().errorTips(getContext(), "订单ID为空，无法预约");
            return;
        }

        if (callBackTime == null) {
            Logger.e("预约时间格式错误");
            getHHtips().errorTips(getContext(), "请选择预约时间");
            return;
        }

        appointVideoDc.appointTime(orderId, callBackTime, subscriptType, new HHDataControllerListener() {
            @Override
            public void onResult(boolean isSuccess, String s) {
                if (isSuccess) {
                    Logger.i("预约成功：" + callBackTime);
                    if (appointmentListener != null) {
                        appointmentListener.onAppointmentConfirmed(TimeUtils.appointTimeHint(callBackTime));
                    }
                } else {
                    Logger.e("预约失败：" + s);
                    if (appointmentListener != null) {
                        appointmentListener.onAppointmentCancelled();
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * Confirmed receives the text from TimeUtils.appointTimeHint, not the raw time string.
     * Cancelled fires from the cancel choice of either prompt and from a failed booking.
     */
    public interface OnAppointmentListener {
        void onAppointmentConfirmed(String selectedTime);
        void onAppointmentCancelled();
    }

    /**
     * Collects settings and applies them in the order build needs. The type and callback time go
     * in before setContentView because initState reads them. The listener and orderId go in after,
     * since they are read only on later user actions. queueCount is applied last, once the tip
     * views exist, so the tip shows at once.
     */
    public static class HHGuideAppointDialogBuilder {
        private Context mContext;
        private OnAppointmentListener appointmentListener;
        private int subscriptType;
        private String callbackTime;
        private String orderId;
        private int queueCount;

        public HHGuideAppointDialogBuilder(Context context) {
            this.mContext = context;
        }

        public HHGuideAppointDialogBuilder setAppointmentListener(OnAppointmentListener listener) {
            this.appointmentListener = listener;
            return this;
        }

        public HHGuideAppointDialogBuilder setSubscriptType(int subscriptType) {
            this.subscriptType = subscriptType;
            return this;
        }

        public HHGuideAppointDialogBuilder setCallbackTime(String callbackTime) {
            this.callbackTime = callbackTime;
            return this;
        }

        public HHGuideAppointDialogBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public HHGuideAppointDialogBuilder setQueueCount(int queueCount) {
            this.queueCount = queueCount;
            return this;
        }

        public HHGuideAppointDialog build() {
            HHGuideAppointDialog dialog = new HHGuideAppointDialog(this.mContext);
            dialog.setSubscriptType(subscriptType);
            dialog.setCallBackTime(callbackTime);
            // Runs the full view setup and starts the day 0 request here, before the caller shows
            // the dialog.
            dialog.setContentView(R.layout.dialog_guide_appoint);

            if (this.appointmentListener != null) {
                dialog.setAppointmentListener(this.appointmentListener);
            }

            // A null orderId is not applied, so the dialog keeps null and any later booking
            // attempt stops with the error tip.
            if (this.orderId != null) {
                dialog.setOrderId(this.orderId);
            }

            dialog.setQueueCount(queueCount);

            return dialog;
        }
    }
}
