/*
 * Renders a chat thread as a RecyclerView list, choosing one of thirteen row layouts for each
 * message from who sent it and what kind of message it is. getItemViewType and both bind methods
 * classify a message the same way: a null or "FIREBASE_FUNCTIONS" sender is a bot message, a
 * sender equal to the profile ID stored in shared preferences is the local user, and anyone else
 * is the other party. onCreateViewHolder turns the view-type number back into an enum and inflates
 * the matching holder, and binding casts the holder back on the strength of that same
 * classification. Bot-message actions come back through the BotMessageListener methods and are
 * passed on to the ChatViewHolderListener.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.chatholders.BotMessageViewHolder;
import com.zalmerio.Adapters.chatholders.DocumentReceiveViewHolder;
import com.zalmerio.Adapters.chatholders.DocumentSendViewHolder;
import com.zalmerio.Adapters.chatholders.ImageReceiveViewHolder;
import com.zalmerio.Adapters.chatholders.ImageSendViewHolder;
import com.zalmerio.Adapters.chatholders.PdfReceiveViewHolder;
import com.zalmerio.Adapters.chatholders.PdfSendViewHolder;
import com.zalmerio.Adapters.chatholders.TextReceiveViewHolder;
import com.zalmerio.Adapters.chatholders.TextSendViewHolder;
import com.zalmerio.Adapters.chatholders.VideoReceiveViewHolder;
import com.zalmerio.Adapters.chatholders.VideoSendViewHolder;
import com.zalmerio.Adapters.chatholders.VoiceReceiveViewHolder;
import com.zalmerio.Adapters.chatholders.VoiceSendViewHolder;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.BotMessageListener;
import com.zalmerio.Interfaces.ChatViewHolderListener;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.ChatModel;
import com.zalmerio.R;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter implements BotMessageListener {

    /**
     * Held by reference, not copied, so positions index the caller's own list; items the caller
     * adds or removes appear only after it calls the matching notify method.
     */
    List<ChatModel> listChat;
    Context mContext;
    ChatViewHolderListener listener;
    /**
     * Must be non-null before any text row binds, since its shouldEncrypt field is read there; it
     * is also handed to the bot, image, voice, PDF, video and document holders.
     */
    CaseModel caseItem;
    /**
     * Passed to the bot holder and, on the payload bind path only, to the voice-send holder.
     */
    boolean isDoctor;
    /**
     * senderThumb is shown on the local user's rows and receiverThumb on the other party's; both
     * stay null until setThumbs is called.
     */
    String senderThumb, receiverThumb;

    LayoutInflater mInflater;

    /**
     * The inflater is created once here and reused for every row.
     */
    public ChatAdapter(Context context, CaseModel caseItem, List<ChatModel> listChat, boolean isDoctor, ChatViewHolderListener listener) {
        mContext = context;
        this.listener = listener;
        mInflater = LayoutInflater.from(context);
        this.listChat = listChat;
        this.isDoctor = isDoctor;
        this.caseItem = caseItem;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old thumbnails until they
     * are bound again.
     */
    public void setThumbs(String senderThumb, String receiverThumb) {
        this.senderThumb = senderThumb;
        this.receiverThumb = receiverThumb;
    }

    @Override
    public int getItemViewType(int position) {
        ChatModel chatModel = listChat.get(position);

        // The ID is read from shared preferences on every call rather than cached, so the bind
        // methods see the same value only as long as it is not changed in between.
        String myID = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");

        // Null is tested first so the equals calls below never see a null sender; both bind
        // methods make the same test in the same order.
        if (chatModel.getSenderId() == null || chatModel.getSenderId().equals("FIREBASE_FUNCTIONS")) {
            return ChatModel.ChatMessageViewType.BotMessage.getValue();
        }

        // Excel, Word, PowerPoint and plain-text documents share one layout per side. Example: a
        // WordDoc message whose sender ID equals myID gives DocumentSender, and from anyone else
        // DocumentReceiver.
        if (chatModel.getSenderId().equals(myID)) {
            switch (chatModel.getMessageType()) {
                case Text:
                    return ChatModel.ChatMessageViewType.TextSender.getValue();
                case Image:
                    return ChatModel.ChatMessageViewType.ImageSender.getValue();
                case Voice:
                    return ChatModel.ChatMessageViewType.VoiceSender.getValue();
                case PDF:
                    return ChatModel.ChatMessageViewType.PDFSender.getValue();
                case Video:
                    return ChatModel.ChatMessageViewType.VideoSender.getValue();
                case ExcelDoc:
                case WordDoc:
                case PowerPointDoc:
                case TxtDoc:
                    return ChatModel.ChatMessageViewType.DocumentSender.getValue();
            }
        } else {
            switch (chatModel.getMessageType()) {
                case Text:
                    return ChatModel.ChatMessageViewType.TextReceiver.getValue();
                case Image:
                    return ChatModel.ChatMessageViewType.ImageReceiver.getValue();
                case Voice:
                    return ChatModel.ChatMessageViewType.VoiceReceiver.getValue();
                case PDF:
                    return ChatModel.ChatMessageViewType.PDFReceiver.getValue();
                case Video:
                    return ChatModel.ChatMessageViewType.VideoReceiver.getValue();
                case ExcelDoc:
                case WordDoc:
                case PowerPointDoc:
                case TxtDoc:
                    return ChatModel.ChatMessageViewType.DocumentReceiver.getValue();
            }
        }

        // Reached only for a message type that none of the cases list; its own message-type number
        // is then returned as the view type.
        return listChat.get(position).getMessageType().getValue();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        // returnType maps the number produced by getItemViewType back to the view-type enum.
        ChatModel.ChatMessageViewType type = ChatModel.returnType(viewType);

        switch (type) {
            case TextSender:
                // attachToRoot is false because RecyclerView attaches the row itself; parent is
                // passed so the row's layout params are resolved against it.
                view = mInflater.inflate(R.layout.chat_text_send_layout, parent, false);
                return new TextSendViewHolder(view);

            case ImageSender:
                view = mInflater.inflate(R.layout.chat_image_send_layout, parent, false);
                return new ImageSendViewHolder(view, mContext);

            case VoiceSender:
                view = mInflater.inflate(R.layout.chat_voice_send_layout, parent, false);
                return new VoiceSendViewHolder(view, mContext);

            case PDFSender:
                view = mInflater.inflate(R.layout.chat_pdf_send_layout, parent, false);
                return new PdfSendViewHolder(view, mContext);

            case VideoSender:
                view = mInflater.inflate(R.layout.chat_video_send_layout, parent, false);
                return new VideoSendViewHolder(view, mContext);

            case TextReceiver:
                view = mInflater.inflate(R.layout.chat_text_receive_layout, parent, false);
                return new TextReceiveViewHolder(view);

            case ImageReceiver:
                view = mInflater.inflate(R.layout.chat_image_receive_layout, parent, false);
                return new ImageReceiveViewHolder(view, mContext);

            case VoiceReceiver:

                view = mInflater.inflate(R.layout.chat_voice_receive_layout, parent, false);
                return new VoiceReceiveViewHolder(view, mContext);

            case PDFReceiver:

                view = mInflater.inflate(R.layout.chat_pdf_receive_layout, parent, false);
                return new PdfReceiveViewHolder(view, mContext);

            case VideoReceiver:

                view = mInflater.inflate(R.layout.chat_video_receive_layout, parent, false);
                return new VideoReceiveViewHolder(view, mContext);

            case BotMessage:

                view = mInflater.inflate(R.layout.chat_bot_message, parent, false);
                return new BotMessageViewHolder(view);

            case DocumentSender:

                view = mInflater.inflate(R.layout.chat_documet_send_layout, parent, false);
                return new DocumentSendViewHolder(view, mContext);

            case DocumentReceiver:
                view = mInflater.inflate(R.layout.chat_document_receive_layout, parent, false);
                return new DocumentReceiveViewHolder(view, mContext);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // RecyclerView calls this three-argument form, and the base implementation forwards to the
        // two-argument onBindViewHolder below, so the holder is fully bound there first and the
        // steps here then run the same binding again. The payload list itself is not read.
        super.onBindViewHolder(holder, position, payloads);
        ChatModel chatModel = listChat.get(position);
        String myID = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");

        // Every cast below assumes the holder that onCreateViewHolder built for this position's
        // view type, so these checks must classify the message exactly as getItemViewType did; a
        // mismatch throws ClassCastException.
        if (chatModel.getSenderId() == null || chatModel.getSenderId().equals("FIREBASE_FUNCTIONS")) {

            ((BotMessageViewHolder) holder).update(chatModel, mContext, caseItem, isDoctor, this);

            return;
        }

        // The type checks are separate ifs rather than else-ifs; since a message has one type, at
        // most one of them matches.
        if (chatModel.getMessageType() == ChatModel.ChatMessageType.Text) {
            if (chatModel.getSenderId().equals(myID))
                ((TextSendViewHolder) holder).update(chatModel, senderThumb, caseItem.shouldEncrypt, mContext);
            else
                ((TextReceiveViewHolder) holder).update(chatModel, receiverThumb, caseItem.shouldEncrypt, mContext);
        }

        if (chatModel.getMessageType() == ChatModel.ChatMessageType.Image) {
            if (chatModel.getSenderId() != null && chatModel.getSenderId().equals(myID))
                ((ImageSendViewHolder) holder).update(chatModel, caseItem, senderThumb, mContext, listener);
            else
                ((ImageReceiveViewHolder) holder).update(chatModel, caseItem, receiverThumb, listener);
        }

        if (chatModel.getMessageType() == ChatModel.ChatMessageType.Voice) {
            // Only this path also passes isDoctor to the voice-send holder, after its general
            // update.
            if (chatModel.getSenderId() != null && chatModel.getSenderId().equals(myID)) {
                ((VoiceSendViewHolder) holder).update(chatModel, caseItem, senderThumb, listener);
                ((VoiceSendViewHolder) holder).update(chatModel, isDoctor);
            } else
                ((VoiceReceiveViewHolder) holder).update(chatModel, caseItem, receiverThumb, mContext, listener);
        }

        if (chatModel.getMessageType() == ChatModel.ChatMessageType.PDF) {
            if (chatModel.getSenderId() != null && chatModel.getSenderId().equals(myID))
                ((PdfSendViewHolder) holder).update(chatModel, caseItem, senderThumb, listener);
            else
                ((PdfReceiveViewHolder) holder).update(chatModel, caseItem, receiverThumb, listener);
        }

        if (chatModel.getMessageType() == ChatModel.ChatMessageType.Video) {
            if (chatModel.getSenderId() != null && chatModel.getSenderId().equals(myID))
                ((VideoSendViewHolder) holder).update(chatModel, senderThumb, caseItem, listener);
            else
                ((VideoReceiveViewHolder) holder).update(chatModel, caseItem, receiverThumb, listener);
        }

        // The same four document formats that getItemViewType groups share the document holders.
        if (chatModel.getMessageType() == ChatModel.ChatMessageType.WordDoc ||
                chatModel.getMessageType() == ChatModel.ChatMessageType.ExcelDoc ||
                chatModel.getMessageType() == ChatModel.ChatMessageType.PowerPointDoc ||
                chatModel.getMessageType() == ChatModel.ChatMessageType.TxtDoc) {
            // A null sender has already returned as a bot message, so equals is never called on
            // null here.
            if (chatModel.getSenderId().equals(myID))
                ((DocumentSendViewHolder) holder).update(chatModel, caseItem, senderThumb, listener);
            else
                ((DocumentReceiveViewHolder) holder).update(chatModel, caseItem, receiverThumb, listener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Performs the full bind; the payload overload reaches it through super before repeating
        // the same steps.
        ChatModel chatModel = listChat.get(position);
        String myID = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");

        if (chatModel.getSenderId() == null || chatModel.getSenderId().equals("FIREBASE_FUNCTIONS")) {

            ((BotMessageViewHolder) holder).update(chatModel, mContext, caseItem, isDoctor, this);

            return;
        }

        if (chatModel.getMessageType() == ChatModel.ChatMessageType.Text) {
            if (chatModel.getSenderId().equals(myID))
                ((TextSendViewHolder) holder).update(chatModel, senderThumb, caseItem.shouldEncrypt, mContext);
            else
                ((TextReceiveViewHolder) holder).update(chatModel, receiverThumb, caseItem.shouldEncrypt, mContext);
        }

        if (chatModel.getMessageType() == ChatModel.ChatMessageType.Image) {
            if (chatModel.getSenderId() != null && chatModel.getSenderId().equals(myID))
                ((ImageSendViewHolder) holder).update(chatModel, caseItem, senderThumb, mContext, listener);
            else
                ((ImageReceiveViewHolder) holder).update(chatModel, caseItem, receiverThumb, listener);
        }

        if (chatModel.getMessageType() == ChatModel.ChatMessageType.Voice) {
            if (chatModel.getSenderId() != null && chatModel.getSenderId().equals(myID))
                ((VoiceSendViewHolder) holder).update(chatModel, caseItem, senderThumb, listener);
            else
                ((VoiceReceiveViewHolder) holder).update(chatModel, caseItem, receiverThumb, mContext, listener);
        }

        if (chatModel.getMessageType() == ChatModel.ChatMessageType.PDF) {
            if (chatModel.getSenderId() != null && chatModel.getSenderId().equals(myID))
                ((PdfSendViewHolder) holder).update(chatModel, caseItem, senderThumb, listener);
            else
                ((PdfReceiveViewHolder) holder).update(chatModel, caseItem, receiverThumb, listener);
        }

        if (chatModel.getMessageType() == ChatModel.ChatMessageType.Video) {
            if (chatModel.getSenderId() != null && chatModel.getSenderId().equals(myID))
                ((VideoSendViewHolder) holder).update(chatModel, senderThumb, caseItem, listener);
            else
                ((VideoReceiveViewHolder) holder).update(chatModel, caseItem, receiverThumb, listener);
        }

        if (chatModel.getMessageType() == ChatModel.ChatMessageType.WordDoc ||
                chatModel.getMessageType() == ChatModel.ChatMessageType.ExcelDoc ||
                chatModel.getMessageType() == ChatModel.ChatMessageType.PowerPointDoc ||
                chatModel.getMessageType() == ChatModel.ChatMessageType.TxtDoc) {
            if (chatModel.getSenderId().equals(myID))
                ((DocumentSendViewHolder) holder).update(chatModel, caseItem, senderThumb, listener);
            else
                ((DocumentReceiveViewHolder) holder).update(chatModel, caseItem, receiverThumb, listener);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so it reflects a caller's change at once, even before
        // the caller notifies the adapter.
        return listChat.size();
    }

    /**
     * This adapter is handed to each BotMessageViewHolder as its BotMessageListener; the three
     * listener methods pass each call on to the ChatViewHolderListener and do nothing when that is
     * null.
     */
    @Override
    public void showRatePopup() {
        if (listener != null)
            listener.showRatePopup();
    }

    @Override
    public void openBillCase() {
        if (listener != null)
            listener.openBillCase();
    }

    @Override
    public void showFillEPrescriptionPopup() {
        if (listener != null)
            listener.showFillEPrescriptionPopup();
    }

}
