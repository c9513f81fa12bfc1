/*
 * Lists chat messages in a ListView, and each row shows either the outgoing layout or the incoming
 * one depending on isMine(). handleTime prepares the list before display. It copies the peer
 * avatar into every entity and gives the last entity a time label. The others get a label only
 * when more than a minute has passed since the message before them. It returns the highest message
 * ID. getView then renders the text, an optional picture and that label, reusing row views through
 * a ChatItem kept in the view's tag.
 */
package com.dordenor.esf.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordenor.esf.R;
import com.dordenor.esf.entities.ChatEntity;
import com.dordenor.esf.utils.ArrayUtil;
import com.dordenor.esf.utils.BindingImageUtil;
import com.dordenor.esf.utils.DateUtil;
import com.dordenor.esf.utils.EsfUtil;
import com.dordenor.esf.utils.SPfHelper;
import com.dordenor.esf.utils.StringUtil;

import java.util.List;

public class ChatAdapter extends BaseAdapter {

    private List<ChatEntity> chatEntities;
    private Context context;

    public ChatAdapter(List<ChatEntity> chatEntities, Context context) {
        this.chatEntities = chatEntities;
        this.context = context;
    }

    /**
     * Expects at least one entity, because it reads index size - 1 first; with one entity the loop
     * starts at -1 and does nothing. Example with three messages: index 2 always gets a label,
     * index 1 is compared with index 0, and index 0 gets no label here.
     */
    public long handleTime(String userImage) {
        int len = chatEntities.size() - 2;
        ChatEntity beforeEntity = chatEntities.get(len + 1);
        beforeEntity.setUserImage(userImage);
        beforeEntity.setTimeStr(DateUtil.strToTime(beforeEntity.getInDate(), "MM-dd HH:mm"));
        long maxId = beforeEntity.getMessageID();
        // Walks backwards from the second-to-last entity, comparing each entity with the one just
        // before it in the list.
        for (int i = len; i >= 0; i--) {
            ChatEntity afterEntity = chatEntities.get(i);
            afterEntity.setUserImage(userImage);
            maxId = Math.max(maxId, afterEntity.getMessageID());
            if (i != 0) {
                ChatEntity beforeEntity1 = chatEntities.get(i - 1);
                String time = compareTime(beforeEntity1.getInDate(), afterEntity.getInDate());
                afterEntity.setTimeStr(time);
            }
        }
        return maxId;
    }

    /**
     * 比较发送消息的时间间隔
     *
     * @param beforeTime 之前的时间
     * @param afterTime  之后的时间
     */
    private String compareTime(String beforeTime, String afterTime) {
        //毫秒ms
        long difference = (Long.valueOf(afterTime) - Long.valueOf(beforeTime)) / 1000;
        // Both strings are parsed as long numbers, and per the ms note their difference divided by
        // 1000 gives seconds. Example: before 1000000 and after 1075000 give 75, which is over 60,
        // so the formatted after-time is returned; a gap of exactly 60 seconds returns an empty
        // label. A non-numeric string makes Long.valueOf throw NumberFormatException.
        if (difference > 60) {
            return DateUtil.strToTime(afterTime, "MM-dd HH:mm");
        } else {
            return "";
        }
    }

    @Override
    public int getCount() {
        return chatEntities.size();
    }

    @Override
    public ChatEntity getItem(int position) {
        return chatEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatItem chatItem;
        ChatEntity chatEntity = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat, null);
            chatItem = new ChatItem(convertView);
            // After the new row is tagged with its holder, the avatars are loaded, and only on
            // this inflate path: this position's entity supplies the peer image, and the stored
            // MESSAGE_USER_IMAGE preference supplies the user's own.
            convertView.setTag(chatItem);
            //头像
            BindingImageUtil.loadRoundIamge(chatItem.chatfromIcon, chatEntity.getUserImage());
            BindingImageUtil.loadRoundIamge(chatItem.chattoIcon, SPfHelper.getString(context, "MESSAGE_USER_IMAGE"));
        } else
            chatItem = (ChatItem) convertView.getTag();

        // A non-empty image name means a picture URL is shown; conversation type 3 marks a shared
        // location; the business type picks a fallback picture.
        boolean isUrl = StringUtil.isNotEmpty(chatEntity.getImageName());
        boolean isLocation = chatEntity.getConversationType() == 3;
        int imageId = getImageId(chatEntity.getBusinessType());
        //标题
        String header = "";
        // A non-empty subject is put on its own line above the summary.
        if (StringUtil.isNotEmpty(chatEntity.getSubject())) {
            header = chatEntity.getSubject() + "\n";
        }
        // Each branch sets the visibility of both containers, so a recycled row never shows both
        // sides at once.
        if (chatEntity.isMine()) {
            chatItem.toContainer.setVisibility(View.VISIBLE);
            chatItem.fromContainer.setVisibility(View.GONE);
            //显示消息、图片
            EsfUtil.textReplaceNull(chatItem.toContent, header + chatEntity.getSummary());
            showImageView(chatEntity.getImageName(), chatItem.chattoImage, isUrl, isLocation, imageId);
        } else {
            chatItem.toContainer.setVisibility(View.GONE);
            chatItem.fromContainer.setVisibility(View.VISIBLE);
            //显示消息、图片
            EsfUtil.textReplaceNull(chatItem.fromContent, header + chatEntity.getSummary());
            showImageView(chatEntity.getImageName(), chatItem.chatfromImage, isUrl, isLocation, imageId);
        }
        //是否显示时间戳
        chatItem.chatTime.setText(chatEntity.getTimeStr());
        return convertView;
    }

    /**
     * 显示图片
     *
     * @param url          图片地址
     * @param imageView    显示图片的控件
     * @param notEmpty     图片地址不为空则为true
     * @param isLocationIm 是否分享地理位置（true 是）
     * @param imageId      图片id
     */
    private void showImageView(String url, ImageView imageView, boolean notEmpty, boolean isLocationIm, int imageId) {
        // Picture precedence is a non-empty URL first, then the location icon, then the
        // business-type default; if none applies, only the showView call runs, and it receives
        // false.
        EsfUtil.showView(imageView, notEmpty);
        if (notEmpty) {
            BindingImageUtil.loadImage(imageView, url);
        } else if (isLocationIm) {
            imageView.setVisibility(View.VISIBLE);
            BindingImageUtil.loadImage(imageView, R.mipmap.chat_location);
        } else if (imageId != 0) {
            imageView.setVisibility(View.VISIBLE);
            BindingImageUtil.loadImage(imageView, imageId);
        }
    }

    /**
     * 获取房源默认图片的引用id,当无图片地址时，显示默认图片
     *
     * @param businessType 房源物件类型
     */
    private int getImageId(int businessType) {
        // Example: business type 4 gives chat_sell; any type other than 3, 4 or 5 gives 0, which
        // showImageView treats as no default picture.
        return businessType == 3 ? R.mipmap.chat_find :
                businessType == 4 ? R.mipmap.chat_sell :
                        businessType == 5 ? R.mipmap.chat_rent : 0;
    }


    /**
     * Caches the row's child views, so each one is looked up once per inflated row; the incoming
     * side uses the from views and the outgoing side uses the to views.
     */
    class ChatItem {
        public TextView chatTime, fromContent, toContent;
        public LinearLayout fromContainer;
        public RelativeLayout toContainer;
        public ImageView chatfromIcon, chatfromImage, chattoIcon, chattoImage;

        public ChatItem(View view) {
            chatTime = (TextView) view.findViewById(R.id.chat_time);
            //here are chat from info
            fromContainer = (LinearLayout) view.findViewById(R.id.chart_from_container);
            chatfromIcon = (ImageView) view.findViewById(R.id.chatfrom_icon);
            chatfromImage = (ImageView) view.findViewById(R.id.chatfrom_image);
            fromContent = (TextView) view.findViewById(R.id.chatfrom_content);
            // here are chat to info
            toContainer = (RelativeLayout) view.findViewById(R.id.chart_to_container);
            chattoIcon = (ImageView) view.findViewById(R.id.chatto_icon);
            chattoImage = (ImageView) view.findViewById(R.id.chatto_image);
            toContent = (TextView) view.findViewById(R.id.chatto_content);
        }
    }

    /**
     * 清空聊天集合数据
     */
    public void clearData() {
        // Clears the same list object given to the constructor, not a copy, so the caller's list
        // is emptied too; notifyDataSetChanged is not called here.
        if (ArrayUtil.isNotEmpty(chatEntities))
            chatEntities.clear();
    }
}
