/*
 * Runs one chat conversation with the contact passed in the launching intent. It pages chat
 * history from the server, polls for new messages on a timer, and sends text, image and house
 * messages. History pages (pageno, messageID 0) and timer polls (messageID maxId, pageno 0) both
 * call chatHistoryList with the shared param map, and both merge into chatEntities through
 * doHttpResult. A local broadcast carrying a MessageEntity with the same deviceID switches the
 * conversation from device to user and reloads history. Leaving through back or home first posts a
 * visit log and then finishes.
 */
package com.dordenor.esf.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityChatBinding;
import com.dordenor.esf.entities.ChatEntity;
import com.dordenor.esf.entities.HouseEntity;
import com.dordenor.esf.entities.MessageEntity;
import com.dordenor.esf.entities.SendChatEntity;
import com.dordenor.esf.entities.VisitLogEntity;
import com.dordenor.esf.helpers.ImageProcessorSon;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.ArrayUtil;
import com.dordenor.esf.utils.EsfUtil;
import com.dordenor.esf.utils.IntentUtil;
import com.dordenor.esf.utils.SPfHelper;
import com.dordenor.esf.utils.StringUtil;
import com.dordenor.esf.utils.TimerUtil;
import com.dordenor.esf.views.ChatAdapter;
import com.dordenor.esf.widgets.DropdownListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 聊天：文字、图片、房源消息
 */

public class ChatActivity extends BaseActivity implements View.OnClickListener, DropdownListView.OnRefreshListenerHeader,
        AdapterView.OnItemClickListener {
    public static final int MAX_IMAGE_SIZE = 512;// 上传到服务器图片最大大小
    private ActivityChatBinding mBinding;
    /**
     * Backing list shared with ChatAdapter; it is changed in place and the adapter is notified in
     * doHttpResult.
     */
    private List<ChatEntity> chatEntities;
    public static final String CHAT_BROADCAST_PARAM = "CHAT_BROADCAST_PARAM";
    private ChatAdapter chatAdapter;
    private MessageEntity listBean;
    /**
     * Request map shared by history loads and increment polls. Each call overwrites messageID and
     * pageno, while userID and deviceID persist until the handler switches the conversation to a
     * user.
     */
    private Map<String, Object> param;
    private ImageProcessorSon imageProcessor;
    private TimerUtil timerUtil;
    /**
     * True until an increment poll returns. While it is true, history results may start the poll
     * timer and scroll to the end, and onResume does not restart the timer.
     */
    private boolean isFirst = true;
    /**
     * Set from the adapter after each merge and sent as messageID by the next increment poll; it
     * stays 0 until the first non-empty result.
     */
    private long maxId = 0;
    /**
     * Next history page to request. It grows only when a page returns rows, so an empty page is
     * requested again on the next pull-down.
     */
    private int pageno = 1;
    /**
     * Runs on the main thread with entities forwarded by mReceiver. For the current device it
     * rewinds paging, moves the conversation to the message's userID with deviceID cleared, and
     * reloads history from page 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MessageEntity messageEntity = (MessageEntity) msg.obj;
            // Messages for another device, null entities, or a missing listBean are ignored.
            if (messageEntity != null && listBean != null && TextUtils.equals(messageEntity.getDeviceID(), listBean.getDeviceID())) {
                // The poll timer is stopped while history reloads. The history result starts it
                // again only if timerUtil.isToRun().
                timerUtil.stopRun();
                pageno = 1;
                listBean.setUserID(messageEntity.getUserID());
                param.put("userID", messageEntity.getUserID());
                param.put("deviceID", null);
                isFirst = true;
                chatEntities.clear();
                httpGetChatHistory();
                // A remark stored under the user ID wins; otherwise the one stored under the
                // device ID is copied to the user ID key. This lets setTitleStr, which now keys by
                // userID, still find it.
                String nick = SPfHelper.getString(context, messageEntity.getUserID() + "");
                if (StringUtil.isEmpty(nick)) {
                    nick = SPfHelper.getString(context, messageEntity.getDeviceID());
                }
                if (StringUtil.isNotEmpty(nick)) {
                    SPfHelper.putString(context, messageEntity.getUserID() + "", nick);
                }
                listBean.setDeviceID(null);
                setTitleStr();
            }
        }
    };
    /**
     * Only unpacks the entity and forwards it to handler, which does the work.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                MessageEntity msgBean = (MessageEntity) intent.getSerializableExtra(CHAT_BROADCAST_PARAM);
                if (msgBean != null) {
                    Message message = handler.obtainMessage();
                    message.obj = msgBean;
                    handler.sendMessage(message);
                }
            }
        }
    };

    /**
     * The action is this class's name, which matches the filter in registerBroadcastReceiver, so
     * the broadcast reaches receivers registered with LocalBroadcastManager in this process.
     */
    public static void sendChatBroadcast(Context context, MessageEntity msgBean) {
        Intent intent = new Intent();
        intent.setAction(ChatActivity.class.getName());
        intent.putExtra(CHAT_BROADCAST_PARAM, msgBean);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        initData();
        registerBroadcastReceiver();
        setListener();
        // Runs after initData because it needs param, timerUtil and the adapter that initData sets
        // up.
        httpGetChatHistory();
    }

    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter(ChatActivity.class.getName());
        filter.setPriority(Integer.MAX_VALUE);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onResume() {
        // Restarts polling after onPause stopped it, but only once the first increment poll has
        // run; before that, the history result starts the timer.
        if (!isFirst && timerUtil != null && timerUtil.isToRun()) {
            timerUtil.startRun();
        }
        setTitleStr();
        super.onResume();
    }

    private void setTitleStr() {
        // Same key rule as ChatCustActivity: the device ID while userID is 0, otherwise the user
        // ID as text. A remark saved there shows here on resume.
        String key = listBean.getUserID() == 0 ? listBean.getDeviceID() : "" + listBean.getUserID();
        String nick = SPfHelper.getString(context, key);
        if (StringUtil.isEmpty(nick)) {
            nick = listBean.getNickName();
        }
        if (StringUtil.isEmpty(nick)) {
            nick = "聊天";
        }
        mBinding.toolbarLay.title.setText(nick);
    }

    /**
     * 聊天记录获取
     */
    private void httpGetChatHistory() {
        // messageID 0 with the current pageno asks for a full history page rather than an
        // increment.
        param.put("messageID", 0);
        param.put("pageno", pageno);
        Subscription subscription = ResetClient.getConnector().chatHistoryList(param).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())// 讲取消订阅的过程放在io线程
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingSubscriber<List<ChatEntity>>(this, false) {
                    @Override
                    public void onFinish() {
                        mBinding.chatListview.onRefreshCompleteHeader();
                    }

                    @Override
                    public void onNext(List<ChatEntity> messageEntities) {
                        doHttpResult(messageEntities, true);
                        // The poll timer starts only after history has loaded, so increments build
                        // on the maxId that history set.
                        if (isFirst && timerUtil.isToRun()) {
                            timerUtil.startRun();
                        }
                        if (ArrayUtil.isNotEmpty(messageEntities)) {
                            pageno++;
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    /**
     * Adds a result to chatEntities and refreshes the adapter. needSort is true for history pages,
     * which are sorted into the list, and false for polled increments, which are appended in the
     * order received. Empty or null results change nothing.
     */
    private void doHttpResult(List<ChatEntity> messageBeans, boolean needSort) {
        if (ArrayUtil.isNotEmpty(messageBeans)) {
            int lastVisiblePosition = mBinding.chatListview.getLastVisiblePosition();
            // 获取当前可视的最后一个Item在ListView中的位置
            boolean scrollToEnd = false;
            // Decided before rows are added. It is true when the last visible position equals the
            // row count (10 rows, position 10) or is at most three below it (10 rows, position 7
            // or more), so a reader scrolled further up keeps the place.
            if (lastVisiblePosition == chatEntities.size() || chatEntities.size() - 3 <= lastVisiblePosition) {
                scrollToEnd = true;
            }
            chatEntities.addAll(messageBeans);
            if (needSort) {
                Collections.sort(chatEntities);
            }
            // handleTime is given the contact's avatar name, and its return value becomes the
            // messageID for the next poll.
            maxId = chatAdapter.handleTime(listBean.getAvatarImageName());
            chatAdapter.notifyDataSetChanged();
            // Polled increments and the first history page jump to the bottom only when scrollToEnd
            // is set. Later pull-to-refresh pages fall through and keep the reader's place.
            if (!needSort || isFirst) {
                if (scrollToEnd) {
                    mBinding.chatListview.setSelection(chatEntities.size() - 1);
                }
                return;
            }
            // The index simplifies to messageBeans.size(). With 20 rows shown and 10 loaded, the
            // size is 30 and the selection is 30 - 20 = 10.
            mBinding.chatListview.setSelection(chatEntities.size() - (chatEntities.size() - messageBeans.size()));
        }
    }

    private void initData() {
        setSupportActionBar(mBinding.toolbarLay.toolbar);
        chatEntities = new ArrayList<>();
        // The launching intent must carry a MessageEntity under this key, because every later step
        // dereferences listBean.
        listBean = (MessageEntity) getIntent().getSerializableExtra("MessageEntity");
        param = new HashMap<>();
        param.put("userID", listBean.getUserID());
        param.put("deviceID", listBean.getDeviceID());
        // Each tick fetches an increment. The timer is started from history results and onResume,
        // and stopped in onPause and in the handler.
        timerUtil = new TimerUtil(new TimerUtil.TimerCallBack() {
            @Override
            public void back() {
                httpChatIncrementGet();
            }
        });
        mBinding.chatListview.setCacheColorHint(ContextCompat.getColor(context, R.color.white));
        chatAdapter = new ChatAdapter(chatEntities, context);
        mBinding.chatListview.setAdapter(chatAdapter);
        imageProcessor = new ImageProcessorSon();
    }

    /**
     * 获取增量 聊天
     */
    private void httpChatIncrementGet() {
        // messageID carries the last maxId, and pageno 0 marks an increment request.
        param.put("messageID", maxId);
        param.put("pageno", 0);
        Subscription subscription = ResetClient.getConnector().chatHistoryList(param).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingSubscriber<List<ChatEntity>>
                        (this, false) {
                    @Override
                    public void onNext(List<ChatEntity> messageEntities) {
                        doHttpResult(messageEntities, false);
                        // After the first successful poll, later history pages keep the reader's
                        // place and onResume may restart the timer.
                        isFirst = false;
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    private void setListener() {
        mBinding.inputSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The image/menu button shows while the input is empty and the send button once it
                // has text, so exactly one of the two is visible.
                mBinding.chatSendImage.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
                mBinding.chatSend.setVisibility(!TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
            }
        });
        // Focusing the input closes the attachment menu.
        mBinding.inputSms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.chatMenu.setVisibility(View.GONE);
                }
            }
        });
        mBinding.chatSendImage.setOnClickListener(this);
        mBinding.chatSend.setOnClickListener(this);
        mBinding.chatMenuPhoto.setOnClickListener(this);
        mBinding.chatMenuHouse.setOnClickListener(this);
        mBinding.chatListview.setOnItemClickListener(this);

        mBinding.chatListview.setOnRefreshListenerHead(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_chat, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnRes = true;
        if (item.getItemId() == R.id.action_chat_cust) {
            // ChatCustActivity is started with this activity's own intent, so it receives the same
            // MessageEntity extra.
            startActivity(getIntent().setClass(this, ChatCustActivity.class));
        } else if (item.getItemId() == android.R.id.home) {
            // The up button posts the visit log and finishes from its callbacks, instead of the
            // default navigation.
            httpVisitLog();
        } else {
            returnRes = super.onOptionsItemSelected(item);
        }
        return returnRes;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click before the action runs.
        EsfUtil.hiddenKeyBoard(v);
        switch (v.getId()) {
            case R.id.chat_send_image:
                // With focus cleared, tapping the input later gives it focus again, and the focus
                // listener hides the menu.
                mBinding.inputSms.clearFocus();
                mBinding.chatMenu.setVisibility(mBinding.chatMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.chat_send:
                sendTxtMsg();
                break;
            case R.id.chat_menu_photo:
                IntentUtil.launchPhotoGraphActivity(this, true);
                break;
            case R.id.chat_menu_house:
                IntentUtil.launchChooseHouseActivity(this, false, true);
                break;
        }
    }

    private void sendTxtMsg() {
        // Conversation type 0 is used for text, 2 for images and 4 for house listings.
        SendChatEntity chatEntity = getSendChatEntity(0);
        chatEntity.setSummary(EsfUtil.textViewStr(mBinding.inputSms));
        httpPostSensMsg(chatEntity);
    }

    /**
     * 图片消息
     */
    public void sendImageMsg(String imagePath) {
        SendChatEntity chatEntity = getSendChatEntity(2);
        chatEntity.setImageName(imagePath);
        httpPostSensMsg(chatEntity);
    }

    /**
     * 房源信息
     */
    public void sedHouseMsg(HouseEntity houseEntity) {
        SendChatEntity chatEntity = getSendChatEntity(4);
        chatEntity.setBusinessID(houseEntity.getHouseID());
        chatEntity.setBusinessType(1);
        httpPostSensMsg(chatEntity);
    }

    /**
     * Each outgoing message is addressed from listBean. After the handler switch, messages go to
     * the user ID with a null device ID.
     */
    @NonNull
    private SendChatEntity getSendChatEntity(int type) {
        SendChatEntity chatEntity = new SendChatEntity();
        chatEntity.setDeviceID(listBean.getDeviceID());
        chatEntity.setUserID(listBean.getUserID());
        chatEntity.setConversationType(type);
        chatEntity.setSiteCode(listBean.getSiteCode());
        chatEntity.setCompanyCode(listBean.getCompanyCode());
        return chatEntity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Request code 16 returns an image path under RESULT_DATA. Any other request that
            // returns data is read as a house choice.
            if (requestCode == 16) {
                String cameraPath = data.getStringExtra("RESULT_DATA");
                // The image is loaded within MAX_IMAGE_SIZE by MAX_IMAGE_SIZE before Base64 encoding.
                byte[] bytes = imageProcessor.loadNaviteImageToByteArray(cameraPath, new Point(MAX_IMAGE_SIZE, MAX_IMAGE_SIZE));
                sendImageMsg(Base64.encodeToString(bytes, Base64.DEFAULT));
            } else {
                // House messages send the house ID as businessID with businessType 1.
                HouseEntity houseEntity = data.getParcelableExtra(ChooseHouseActivity.CHOOSE_HOUSE_RESULT);
                sedHouseMsg(houseEntity);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = true;
        // Back is consumed here; the activity closes only from the visit-log request's callbacks.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            httpVisitLog();
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    private void httpVisitLog() {
        VisitLogEntity logEntity = new VisitLogEntity();
        logEntity.setDeviceID(listBean.getDeviceID());
        logEntity.setUserID(listBean.getUserID());
        logEntity.setSiteCode(listBean.getSiteCode());
        logEntity.setCompanyCode(listBean.getCompanyCode());
        Subscription subscription = ResetClient.getConnector().visitLog(logEntity).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<String>(this) {
                    @Override
                    public void onFinish() {
                        // Both onFinish and onNext call finish(), so either callback closes the
                        // screen.
                        finish();
                    }

                    @Override
                    public void onNext(String res) {
                        finish();
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    private void httpPostSensMsg(SendChatEntity sendChatEntity) {
        Subscription subscription = ResetClient.getConnector().sendChatMessage(sendChatEntity).subscribeOn(Schedulers.io()).unsubscribeOn
                (Schedulers.io())// 将取消订阅的过程放在io线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<String>(this) {
                    @Override
                    public void onNext(String baseEntity) {
                        // On success the input and menu are reset. No row is added locally, so the
                        // sent message appears only when a poll or history load returns it.
                        mBinding.inputSms.setText("");
                        mBinding.chatMenu.setVisibility(View.GONE);
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    @Override
    public void onPause() {
        // Polling stops while the screen is not in the foreground.
        timerUtil.stopRun();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        timerUtil = null;
        // Unregisters the receiver, pairing the registration made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Pull-down loads the page held in pageno, which earlier non-empty pages advanced.
        httpGetChatHistory();
    }

    /**
     * 聊天item 点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChatEntity chatEntity = (ChatEntity) parent.getItemAtPosition(position);
        if (StringUtil.isNotEmpty(chatEntity.getImageName())) {
            // The tapped image goes first, then every other image in list order, skipping copies
            // with the same name. For example, images A, B, A, C with B tapped give B, A, A, C.
            ArrayList<String> urls = new ArrayList<>();
            urls.add(chatEntity.getImageName());
            for (ChatEntity chat : chatEntities) {
                if (StringUtil.isNotEmpty(chat.getImageName()) && !TextUtils.equals(chatEntity.getImageName(), chat.getImageName())) {
                    urls.add(chat.getImageName());
                }
            }
            Intent intent = new Intent(this, PreviewImageActivity.class);
            intent.putStringArrayListExtra("IMAGE_URLS", urls);
            startActivity(intent);
        }
    }
}
