/*
 * Shows the chat contact passed in the intent and lets the user save a remark name for it in
 * SPfHelper storage. The key is the device ID when userID is 0, otherwise the user ID. This is the
 * same rule ChatActivity uses for its title, so a saved remark shows there on resume.
 */
package com.dordenor.esf.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityChatCustInfoBinding;
import com.dordenor.esf.entities.MessageEntity;
import com.dordenor.esf.utils.EsfUtil;
import com.dordenor.esf.utils.SPfHelper;
import com.dordenor.esf.utils.StringUtil;
import com.dordenor.esf.utils.ToastUtil;

/**
 * 聊天客户信息/ 备注添加
 */

public class ChatCustActivity extends BaseActivity {

    private ActivityChatCustInfoBinding mBinding;
    private MessageEntity listBean;
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_cust_info);
        initData();
    }

    private void initData() {
        setSupportActionBar(mBinding.toolbar.toolbar);
        listBean = (MessageEntity) getIntent().getSerializableExtra("MessageEntity");
        key = listBean.getUserID() == 0 ? listBean.getDeviceID() : "" + listBean.getUserID();
        String nick = SPfHelper.getString(context, key);
        if (StringUtil.isEmpty(nick)) {
            nick = listBean.getNickName();
        }
        mBinding.toolbar.title.setText(nick);
        // The note field is prefilled only with a stored remark, not with the nickname fallback
        // used for the title.
        EsfUtil.setEditText(mBinding.chatCustNote, SPfHelper.getString(context, key));
        mBinding.setCustInfo(listBean);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_task_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnRes = true;
        if (item.getItemId() == R.id.action_add_task) {
            saveRemark();
        } else {
            returnRes = super.onOptionsItemSelected(item);
        }
        return returnRes;
    }

    private void saveRemark() {
        String nick = EsfUtil.textViewStr(mBinding.chatCustNote);
        // Empty input is refused with a toast and the screen stays open. A non-empty remark
        // overwrites any earlier one under the key.
        if (StringUtil.isNotEmpty(nick)) {
            SPfHelper.putString(context, key, nick);
            ToastUtil.textToast(context, "设置备注名成功");
            finish();
        } else {
            ToastUtil.textToast(context, "备注名不能为空");
        }
    }
}
