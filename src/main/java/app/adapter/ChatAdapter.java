package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;
import app.util.VoiceManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.bumptech.glide.Glide;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.activity.ImagePreviewActivity;
import com.telriro.android.xiangmubangbang.view.VoiceWaveView;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.GlideException;

public class ChatAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnHeaderClickListener {
        void onClick();
    }

    public OnHeaderClickListener headerClickListener;

    public static final int VIEW_TYPE_RECEIVE = 0;
    public static final int VIEW_TYPE_SEND = 1;

    public List<ChatMessage> messages = new ArrayList<>();
    public String partnerAvatarUrl;
    public String selfAvatarUrl;

    // ✅ 全局唯一播放状态
    public VoiceWaveView currentPlayingWave = null;

    public void setAvatars(String selfAvatar, String partnerAvatar) {
        this.selfAvatarUrl = selfAvatar;
        this.partnerAvatarUrl = partnerAvatar;
        notifyDataSetChanged();
    }


    public void updateMessages(List<ChatMessage> newMessages) {

        final List<ChatMessage> oldMessages = this.messages;

        this.messages = newMessages == null
                ? new ArrayList<>()
                : newMessages;

        DiffUtil.Callback diffCallback =
                new DiffUtil.Callback() {

                    @Override
                    public int getOldListSize() {
                        return oldMessages.size();
                    }

                    @Override
                    public int getNewListSize() {
                        return messages.size();
                    }

                    @Override
                    public boolean areItemsTheSame(
                            int oldItemPosition,
                            int newItemPosition
                    ) {

                        String oldId = oldMessages
                                .get(oldItemPosition)
                                .messageId;

                        String newId = messages
                                .get(newItemPosition)
                                .messageId;

                        return oldId != null
                                && oldId.equals(newId);
                    }

                    @Override
                    public boolean areContentsTheSame(
                            int oldItemPosition,
                            int newItemPosition
                    ) {

                        ChatMessage oldItem =
                                oldMessages.get(oldItemPosition);

                        ChatMessage newItem =
                                messages.get(newItemPosition);

                        return oldItem.read == newItem.read
                                && oldItem.selected == newItem.selected;
                    }
                };

        DiffUtil.calculateDiff(diffCallback)
                .dispatchUpdatesTo(this);
    }

    public static void copyWechatIdSent(String wechatId, View view) {
        ClipboardManager cm = (ClipboardManager)
                view.getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);

        if (cm != null) {

            ClipData clip = ClipData.newPlainText(
                    "wechat_id",
                    wechatId
            );

            cm.setPrimaryClip(clip);

            ToastUtils.showToast("已复制微信号");
        }
    }

    public static void copyWechatIdReceived(String wechatId, View view) {
        ClipboardManager cm = (ClipboardManager)
                view.getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);

        if (cm != null) {

            ClipData clip = ClipData.newPlainText(
                    "wechat_id",
                    wechatId
            );

            cm.setPrimaryClip(clip);

            ToastUtils.showToast("已复制微信号");
        }
    }

    public OnLastImageLoadedListener lastImageListener;

    public interface OnLastImageLoadedListener {
        void onLoaded();
    }

    public void setOnLastImageLoadedListener(
            OnLastImageLoadedListener listener
    ) {
        this.lastImageListener = listener;
    }

    public void setOnHeaderClickListener(
            OnHeaderClickListener listener
    ) {
        this.headerClickListener = listener;
    }

    public static class ChatMessage {

        public String messageId;
        public int messageType;
        public String content;
        public boolean read;
        public boolean selected;
        public boolean showStatus;
        public String statusText;

        public ChatMessage(int messageType, String content) {
            this.messageType = messageType;
            this.content = content;
        }
    }


    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @androidx.annotation.NonNull ViewGroup parent,
            int viewType
    ) {

        LayoutInflater inflater = LayoutInflater.from(
                parent.getContext()
        );

        if (viewType == VIEW_TYPE_SEND) {

            View view = inflater.inflate(
                    R.layout.item_chat_send,
                    parent,
                    false
            );

            return new SendViewHolder(view);

        } else {

            View view = inflater.inflate(
                    R.layout.item_chat_receive,
                    parent,
                    false
            );

            return new ReceiveViewHolder(view);
        }
    }

    public void addMessage(ChatMessage message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    public void prependMessages(List<ChatMessage> newMsgs) {
        messages.addAll(0, newMsgs);
        notifyItemRangeInserted(0, newMsgs.size());
    }

    @Override
    public int getItemCount() {
        return messages != null
                ? messages.size()
                : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).messageType;
    }

    @Override
    public void onBindViewHolder(
            @androidx.annotation.NonNull RecyclerView.ViewHolder holder,
            int position
    ) {

        ChatMessage msg = messages.get(position);

        if (holder instanceof ReceiveViewHolder) {

            ReceiveViewHolder rh = (ReceiveViewHolder) holder;

            // ================= 表情 =================
            if (msg.content != null && msg.content.startsWith("[EMOJI]")) {

                rh.wechatCard.setVisibility(View.GONE);
                rh.textContent.setVisibility(View.GONE);
                rh.voiceLayout.setVisibility(View.GONE);
                rh.imageContent.setVisibility(View.VISIBLE);
                rh.imageContent.setOnClickListener(null);

                String url = msg.content.substring(7);

                int size = (int)(
                        48 * rh.itemView.getContext()
                                .getResources()
                                .getDisplayMetrics().density
                );

                ViewGroup.LayoutParams lp =
                        rh.imageContent.getLayoutParams();

                lp.width = size;
                lp.height = size;

                rh.imageContent.requestLayout();

                Glide.with(rh.itemView.getContext())
                        .load(url)
                        .into(rh.imageContent);

            } else if (msg.content != null &&
                    msg.content.startsWith("[IMAGE]")) {

                rh.wechatCard.setVisibility(View.GONE);
                rh.textContent.setVisibility(View.GONE);
                rh.voiceLayout.setVisibility(View.GONE);
                rh.imageContent.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams lp =
                        rh.imageContent.getLayoutParams();

                lp.width = (int)(
                        120 * rh.itemView.getContext()
                                .getResources()
                                .getDisplayMetrics().density
                );

                lp.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT;

                rh.imageContent.requestLayout();

                String url = msg.content.substring(7);

                Glide.with(rh.itemView.getContext())
                        .load(url)
                        .listener(
                                new com.bumptech.glide.request.RequestListener<Drawable>() {

                                    @Override
                                    public boolean onLoadFailed(
                                            GlideException glideException,
                                            Object model,
                                            Target<Drawable> target,
                                            boolean b
                                    ) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(
                                            Drawable drawable,
                                            Object model,
                                            Target<Drawable> target,
                                            com.bumptech.glide.load.DataSource dataSource,
                                            boolean b
                                    ) {

                                        if (position
                                                == messages.size() - 1
                                                && lastImageListener != null) {

                                            lastImageListener.onLoaded();
                                        }

                                        return false;
                                    }
                                })
                        .into(rh.imageContent);

                rh.imageContent.setOnClickListener(
                        v -> openImagePreview(
                                v.getContext(),
                                rh.getAdapterPosition()
                        )
                );

            } else if (msg.content != null &&
                    msg.content.startsWith("[VOICE]")) {

                rh.imageContent.setVisibility(View.GONE);
                rh.textContent.setVisibility(View.GONE);
                rh.wechatCard.setVisibility(View.GONE);
                rh.voiceLayout.setVisibility(View.VISIBLE);

                String voiceUrl = "";
                String duration = "2";

                // content after the tag is "url|duration"
                try {

                    String raw =
                            msg.content.substring(7);

                    String[] parts =
                            raw.split("\\|");

                    if (parts.length >= 2) {

                        voiceUrl = parts[0];
                        duration = parts[1];
                    }

                } catch (Exception ignored) {
                }

                rh.voiceDurationText.setText(
                        duration + "\""
                );

                rh.voiceWave.setBarColor(
                        0xFF666666
                );

                VoiceWaveView wave =
                        rh.voiceWave;

                String finalVoiceUrl =
                        voiceUrl;

                rh.voiceLayout.setOnClickListener(
                        v ->
                                toggleReceiveVoice(
                                        wave,
                                        finalVoiceUrl
                                )
                );

            } else if (msg.content != null &&
                    msg.content.startsWith("[WECHAT]")) {

                rh.imageContent.setVisibility(View.GONE);
                rh.textContent.setVisibility(View.GONE);
                rh.voiceLayout.setVisibility(View.GONE);
                rh.wechatCard.setVisibility(View.VISIBLE);

                String wechatId =
                        msg.content.substring(8);

                rh.wechatIdText.setText(
                        "我的微信号：" + wechatId
                );

                rh.wechatCopyView.setOnClickListener(
                        v ->
                                copyWechatIdReceived(
                                        wechatId,
                                        v
                                )
                );

            } else {

                rh.imageContent.setVisibility(View.GONE);
                rh.textContent.setVisibility(View.VISIBLE);
                rh.wechatCard.setVisibility(View.GONE);
                rh.voiceLayout.setVisibility(View.GONE);

                rh.textContent.setMinWidth(0);
                rh.textContent.setText(msg.content);
                rh.textContent.setOnClickListener(null);
            }

            Glide.with(rh.itemView.getContext())
                    .load(
                            partnerAvatarUrl != null
                                    && !partnerAvatarUrl.isEmpty()
                                    ? partnerAvatarUrl
                                    : Integer.valueOf(R.drawable.default_avatar)
                    )
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .circleCrop()
                    .into(rh.avatar);

            rh.avatar.setOnClickListener(
                    headerClickListener != null
                            ? v -> headerClickListener.onClick()
                            : null
            );

            if (msg.showStatus &&
                    msg.statusText != null) {

                rh.statusText.setVisibility(View.VISIBLE);
                rh.statusText.setText(msg.statusText);

            } else {

                rh.statusText.setVisibility(View.GONE);
            }
        }


        else if (holder instanceof SendViewHolder) {

            SendViewHolder sh =
                    (SendViewHolder) holder;

            // ====== 表情 ======
            if (msg.content != null &&
                    msg.content.startsWith("[EMOJI]")) {

                sh.wechatCard.setVisibility(View.GONE);
                sh.textContent.setVisibility(View.GONE);
                sh.voiceLayout.setVisibility(View.GONE);
                sh.imageContent.setVisibility(View.VISIBLE);

                sh.imageContent.setOnClickListener(null);

                String url =
                        msg.content.substring(7);

                int size = (int)(
                        48 *
                                sh.itemView.getContext()
                                        .getResources()
                                        .getDisplayMetrics().density
                );

                ViewGroup.LayoutParams lp =
                        sh.imageContent.getLayoutParams();

                lp.width = size;
                lp.height = size;

                sh.imageContent.requestLayout();

                Glide.with(sh.itemView.getContext())
                        .load(url)
                        .into(sh.imageContent);

            } else if (msg.content != null &&
                    msg.content.startsWith("[IMAGE]")) {

                sh.wechatCard.setVisibility(View.GONE);
                sh.textContent.setVisibility(View.GONE);
                sh.voiceLayout.setVisibility(View.GONE);
                sh.imageContent.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams lp =
                        sh.imageContent.getLayoutParams();

                lp.width =
                        (int)(
                                120 *
                                        sh.itemView.getContext()
                                                .getResources()
                                                .getDisplayMetrics().density
                        );

                lp.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT;

                sh.imageContent.requestLayout();

                String url =
                        msg.content.substring(7);

                Glide.with(sh.itemView.getContext())
                        .load(url)
                        .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(
                                    GlideException glideException,
                                    Object model,
                                    Target<Drawable> target,
                                    boolean b
                            ) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(
                                    Drawable drawable,
                                    Object model,
                                    Target<Drawable> target,
                                    com.bumptech.glide.load.DataSource dataSource,
                                    boolean b
                            ) {

                                if (position
                                        == messages.size() - 1
                                        && lastImageListener != null) {

                                    lastImageListener.onLoaded();
                                }

                                return false;
                            }
                        })
                        .into(sh.imageContent);

                sh.imageContent.setOnClickListener(
                        v -> openImagePreview(
                                v.getContext(),
                                sh.getAdapterPosition()
                        )
                );

            } else if (msg.content != null &&
                    msg.content.startsWith("[VOICE]")) {

                sh.imageContent.setVisibility(View.GONE);
                sh.textContent.setVisibility(View.GONE);
                sh.wechatCard.setVisibility(View.GONE);
                sh.voiceLayout.setVisibility(View.VISIBLE);

                String voiceUrl = "";
                String duration = "2";

                // content after the tag is "url|duration"
                try {

                    String raw =
                            msg.content.substring(7);

                    String[] parts =
                            raw.split("\\|");

                    if (parts.length >= 2) {
                        voiceUrl = parts[0];
                        duration = parts[1];
                    }

                } catch (Exception ignored) { }

                sh.voiceDurationText.setText(
                        duration + "\""
                );

                sh.voiceWave.setBarColor(
                        0xFF6666CF
                );

                VoiceWaveView wave =
                        sh.voiceWave;

                String finalVoiceUrl =
                        voiceUrl;

                sh.voiceLayout.setOnClickListener(
                        v ->
                                toggleSendVoice(
                                        wave,
                                        finalVoiceUrl
                                )
                );

            } else if (msg.content != null &&
                    msg.content.startsWith("[WECHAT]")) {

                sh.imageContent.setVisibility(View.GONE);
                sh.textContent.setVisibility(View.GONE);
                sh.voiceLayout.setVisibility(View.GONE);
                sh.wechatCard.setVisibility(View.VISIBLE);

                String wechatId =
                        msg.content.substring(8);

                sh.wechatIdText.setText(
                        "我的微信号：" + wechatId
                );

                sh.wechatCopyView.setOnClickListener(
                        v ->
                                copyWechatIdSent(
                                        wechatId,
                                        v
                                )
                );

            } else {

                sh.imageContent.setVisibility(View.GONE);
                sh.textContent.setVisibility(View.VISIBLE);
                sh.wechatCard.setVisibility(View.GONE);
                sh.voiceLayout.setVisibility(View.GONE);

                sh.textContent.setMinWidth(0);
                sh.textContent.setText(msg.content);
                sh.textContent.setOnClickListener(null);
            }


            Glide.with(sh.itemView.getContext())
                    .load(
                            selfAvatarUrl != null
                                    && !selfAvatarUrl.isEmpty()
                                    ? selfAvatarUrl
                                    : Integer.valueOf(R.drawable.default_avatar)
                    )
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .circleCrop()
                    .into(sh.avatar);

            if (msg.selected) {
                sh.selectedMark.setVisibility(View.VISIBLE);
            } else {
                sh.selectedMark.setVisibility(View.GONE);
            }

            if (msg.showStatus &&
                    msg.statusText != null) {

                sh.statusText.setVisibility(View.VISIBLE);

                if (msg.read) {

                    sh.statusText.setText(
                            msg.statusText + " 已读"
                    );

                    sh.statusText.setTextColor(
                            Color.parseColor("#999999")
                    );

                } else {

                    String full =
                            msg.statusText + " 未读";

                    SpannableString span =
                            new SpannableString(full);

                    span.setSpan(
                            new ForegroundColorSpan(
                                    Color.parseColor("#999999")
                            ),
                            0,
                            msg.statusText.length(),
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    span.setSpan(
                            new ForegroundColorSpan(
                                    Color.parseColor("#E74A55")
                            ),
                            msg.statusText.length(),
                            full.length(),
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    sh.statusText.setText(span);
                }

            } else {

                sh.statusText.setVisibility(View.GONE);
            }
        }
    }

    public final void openImagePreview(Context context, int position) {

        if (position >= 0
                && position < messages.size()) {

            ChatMessage item =
                    messages.get(position);

            if (item != null
                    && item.content != null
                    && item.content
                    .startsWith("[IMAGE]")) {

                ArrayList<String> list =
                        new ArrayList<>();

                list.add(item.content.substring(7));

                ImagePreviewActivity.start2(
                        context,
                        list,
                        0
                );
            }
        }
    }

    public void markMessageSelected(ChatMessage message) {

        int pos = messages.indexOf(message);
        if (pos >= 0) {
            message.selected = true;
            notifyItemChanged(pos);
        }
    }

    public void markMessagesRead(
            List<String> readMessageIds
    ) {

        for (int i = 0;
             i < messages.size();
             i++) {

            ChatMessage msg =
                    messages.get(i);

            if (!msg.read) {

                if (msg.messageId != null &&
                        readMessageIds.contains(
                                msg.messageId
                        )) {

                    msg.read = true;

                    notifyItemChanged(i);
                }
            }
        }
    }

    // ========================= Send ViewHolder =========================
    public static class SendViewHolder
            extends RecyclerView.ViewHolder {

        public ImageView avatar, imageContent;
        public TextView selectedMark, textContent, voiceDurationText, statusText, wechatIdText, wechatCopyView;
        public LinearLayout wechatCard, voiceLayout;
        public VoiceWaveView voiceWave;

        public SendViewHolder(
                @androidx.annotation.NonNull View itemView
        ) {

            super(itemView);

            TrackInstrument.trackViewOnClick(
                    getClass(),
                    itemView
            );

            statusText = itemView.findViewById(R.id.tv_send_status);
            selectedMark = itemView.findViewById(R.id.tv_selected);
            avatar = itemView.findViewById(R.id.iv_avatar);
            textContent = itemView.findViewById(R.id.tv_content);
            imageContent = itemView.findViewById(R.id.iv_content);

            wechatCard =
                    itemView.findViewById(
                            R.id.ll_wechat_card
                    );

            wechatIdText =
                    itemView.findViewById(
                            R.id.tv_wechat_id
                    );

            wechatCopyView =
                    itemView.findViewById(
                            R.id.tv_copy_wechat
                    );

            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceDurationText = itemView.findViewById(R.id.tv_voice_duration);

            voiceWave = itemView.findViewById(R.id.voice_wave);
        }
    }


    public static class ReceiveViewHolder
            extends RecyclerView.ViewHolder {

        public ImageView avatar, imageContent;
        public TextView textContent, statusText, voiceDurationText, wechatIdText, wechatCopyView;
        public LinearLayout wechatCard, voiceLayout;
        public VoiceWaveView voiceWave;

        public ReceiveViewHolder(
                @androidx.annotation.NonNull View itemView
        ) {

            super(itemView);

            TrackInstrument.trackViewOnClick(
                    getClass(),
                    itemView
            );

            statusText =
                    itemView.findViewById(
                            R.id.tv_receive_status
                    );

            avatar =
                    itemView.findViewById(
                            R.id.iv_avatar
                    );

            textContent =
                    itemView.findViewById(
                            R.id.tv_content
                    );

            imageContent =
                    itemView.findViewById(
                            R.id.iv_content
                    );

            wechatCard =
                    itemView.findViewById(
                            R.id.ll_wechat_card
                    );

            wechatIdText =
                    itemView.findViewById(
                            R.id.tv_wechat_id
                    );

            wechatCopyView =
                    itemView.findViewById(
                            R.id.tv_copy_wechat
                    );

            voiceLayout =
                    itemView.findViewById(
                            R.id.ll_voice
                    );

            voiceDurationText =
                    itemView.findViewById(
                            R.id.tv_voice_duration
                    );

            voiceWave =
                    itemView.findViewById(
                            R.id.voice_wave
                    );
        }
    }


    public final void toggleReceiveVoice(
            VoiceWaveView wave,
            String url
    ) {

        if (wave.isAnimating()) {

            VoiceManager.getInstance().stopPlay();
            wave.stopWaveAnimation();
            currentPlayingWave = null;
            return;
        }

        if (currentPlayingWave != null) {

            currentPlayingWave.stopWaveAnimation();
            currentPlayingWave = null;
        }

        if (!url.isEmpty()) {

            wave.startWaveAnimation();
            currentPlayingWave = wave;

            VoiceManager.getInstance().startPlay(
                    url,
                    mediaPlayer -> onReceiveVoiceCompleted(wave, mediaPlayer)
            );
        }
    }

    public final void onReceiveVoiceCompleted(VoiceWaveView wave, MediaPlayer mediaPlayer) {
        wave.post(() -> resetReceiveVoiceWave(wave));
    }

    public final void resetReceiveVoiceWave(VoiceWaveView wave) {
        wave.stopWaveAnimation();
        if (currentPlayingWave == wave) {
            currentPlayingWave = null;
        }
    }

    public final void toggleSendVoice(
            VoiceWaveView wave,
            String url
    ) {

        if (wave.isAnimating()) {

            VoiceManager.getInstance().stopPlay();
            wave.stopWaveAnimation();
            currentPlayingWave = null;
            return;
        }

        if (currentPlayingWave != null) {

            currentPlayingWave.stopWaveAnimation();
            currentPlayingWave = null;
        }

        if (!url.isEmpty()) {

            wave.startWaveAnimation();
            currentPlayingWave = wave;

            VoiceManager.getInstance().startPlay(
                    url,
                    mediaPlayer -> onSendVoiceCompleted(wave, mediaPlayer)
            );
        }
    }

    public final void onSendVoiceCompleted(VoiceWaveView wave, MediaPlayer mediaPlayer) {
        wave.post(() -> resetSendVoiceWave(wave));
    }

    public final void resetSendVoiceWave(VoiceWaveView wave) {
        wave.stopWaveAnimation();
        if (currentPlayingWave == wave) {
            currentPlayingWave = null;
        }
    }

}
