/*
 * Binds one row of the AI chat. A row can be a waiting indicator, a prompt menu, a user message or
 * an AI reply, and may also carry doctor cards and an attachment. update chooses the case from the
 * AiChatAdapterModel flags and converts the message's markdown into HTML for the title. It fills
 * the nested RecyclerView with either AiPromptDetailAdapter or AiChatDoctorAdapter. A new AI reply
 * is typed out by animateText, which reschedules itself on the main looper and calls
 * AiListener.goToLast once the whole text is shown. An attachment is shown either as a file badge
 * chosen by extension or as an image decoded from base64.
 */
package com.zalmerio.Adapters.aichatholders;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Interfaces.AiListener;
import com.zalmerio.Models.AiChatAdapterModel;
import com.zalmerio.Models.PatientInfoModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AiPromptViewHolder extends RecyclerView.ViewHolder {
    CircleImageView image;
    AppCompatTextView title;
    /**
     * One nested list serves two jobs: it shows prompt rows for a prompt menu and horizontal
     * doctor cards for a chat message.
     */
    RecyclerView recyclerView;
    LinearLayoutCompat layoutMain;
    ShapeableImageView fileImage;
    LinearLayoutCompat fileLayout;
    AppCompatTextView fileNameTextView;
    ImageView fileTypeImageView;
    /**
     * Holds the pulsing dots shown while an AI reply is pending.
     */
    AppCompatImageView Ai_Image;
    private AnimatorSet dotAnimatorSet;
    private Drawable defaultBackground;
    private final Handler textHandler = new Handler(Looper.getMainLooper());

    public AiPromptViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        title = itemView.findViewById(R.id.Title);
        layoutMain = itemView.findViewById(R.id.layoutMain);
        defaultBackground = layoutMain.getBackground();
        fileImage = itemView.findViewById(R.id.FileImage);
        fileLayout = itemView.findViewById(R.id.FileLayout);
        fileNameTextView = itemView.findViewById(R.id.FileNameTextView);
        fileTypeImageView = itemView.findViewById(R.id.FileTypeImageView);
        Ai_Image = itemView.findViewById(R.id.Ai_Image);
    }

    /**
     * Tracks one reply being typed out: visibleText holds the prefix shown so far, and isAnimating
     * turns false once the whole text has been shown.
     */
    public class Message {
        public StringBuilder visibleText;
        public String fullText;
        public boolean isAnimating;

        public Message(String fullText) {
            this.visibleText = new StringBuilder();
            this.fullText = fullText;
            this.isAnimating = true;
        }
    }

    /**
     * A null model leaves the row untouched. For user messages, context must be a BaseActivity,
     * because it is cast to one to read the patient profile.
     */
    void update(Context context, AiChatAdapterModel adapterModel, AiListener iAiListener) {
        if (adapterModel != null) {
            textHandler.removeCallbacksAndMessages(null);
            if (dotAnimatorSet != null) dotAnimatorSet.cancel();
            // The waiting state clears the title, hides the nested list and attachments, and shows
            // the AI icon with pulsing dots.
            if (adapterModel.isAiWaitingResponse()) {
                Ai_Image.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                title.setText("");
                layoutMain.setBackgroundColor(Color.WHITE);
                Glide.with(context).load(context.getDrawable(R.drawable.ic_ai)).into(image);
                // A new dot animation is started on every bind in this state.
                animateDots(Ai_Image);
                fileLayout.setVisibility(View.GONE);
                fileImage.setVisibility(View.GONE);

            } else {

                Ai_Image.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                // A prompt menu takes precedence: when getPromptsModel is set, the chat model is
                // ignored for this row.
                if (adapterModel.getPromptsModel() != null) {
                    title.setText(adapterModel.getPromptsModel().getDefaultUserMessage().trim());
                    fileLayout.setVisibility(View.GONE);
                    fileImage.setVisibility(View.GONE);
                    Glide.with(context).load(context.getDrawable(R.drawable.ic_ai)).into(image);
                    // The prompt list is attached only when there is at least one prompt; each
                    // prompt row reports taps through the same iAiListener.
                    if (adapterModel.getPromptsModel().getAiPrompts() != null && adapterModel.getPromptsModel().getAiPrompts().size() > 0) {
                        AiPromptDetailAdapter aiPromptDetailAdapter = new AiPromptDetailAdapter(context, adapterModel.getPromptsModel().getAiPrompts(), iAiListener);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(aiPromptDetailAdapter);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                } else if (adapterModel.getChatModel() != null) {
                    // For example, "**Hi** _there_" becomes "<b>Hi</b> <i>there</i>" before it
                    // reaches Html.fromHtml.
                    String formattedText = markdownToHtml(adapterModel.getChatModel().getMessage());
                    if (adapterModel.isAi()) {
                        Glide.with(context).load(context.getDrawable(R.drawable.ic_ai)).into(image);
                        layoutMain.setBackground(defaultBackground);
                        Message aiMessage = new Message(formattedText);
                        // History replies appear at once; live replies are typed out character by
                        // character.
                        if (adapterModel.isHistory()) {
                            title.setText(Html.fromHtml(formattedText, Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            // Typing starts from an empty prefix at index 0.
                            animateText(aiMessage, 0, iAiListener);
                        }
                    } else {
                        PatientInfoModel patientInfoModel = ((BaseActivity) context).getPatientProfile();
                        // The patient's original picture is used only when the profile, the
                        // picture and its URL are all present; otherwise the avatar drawable is
                        // shown.
                        if (patientInfoModel != null && patientInfoModel.getPatientProfilePicture() != null && patientInfoModel.getPatientProfilePicture().getOriginal() != null)
                            Glide.with(context).load(patientInfoModel.getPatientProfilePicture().getOriginal()).into(image);
                        else
                            Glide.with(context).load(context.getDrawable(R.drawable.ic_avatar)).into(image);
                        // User rows get a transparent background; AI rows keep the layout's own
                        // background.
                        layoutMain.setBackgroundColor(context.getColor(R.color.transparent));
                        title.setText(Html.fromHtml(formattedText, Html.FROM_HTML_MODE_COMPACT));
                    }
                    if (adapterModel.getChatModel().getDoctorInfo() != null && adapterModel.getChatModel().getDoctorInfo().size() > 0) {
                        AiChatDoctorAdapter aiChatDoctorAdapter = new AiChatDoctorAdapter(context, adapterModel.getChatModel().getDoctorInfo());
                        // Doctor cards scroll horizontally under the message.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        // The view cache is sized to the number of doctors, so every card stays
                        // bound once it has been created, instead of rebinding when scrolled back
                        // into view.
                        recyclerView.setItemViewCacheSize(adapterModel.getChatModel().getDoctorInfo().size());
                        recyclerView.setAdapter(aiChatDoctorAdapter);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }

                    if (adapterModel.getAttachment() != null) {
                        // isFile chooses a document badge; any other attachment is treated as a
                        // base64 image.
                        if (adapterModel.isFile()) {
                            fileLayout.setVisibility(View.VISIBLE);
                            fileImage.setVisibility(View.GONE);
                            if (adapterModel.getAttachment().getFileName() != null)
                                fileNameTextView.setText(adapterModel.getAttachment().getFileName());
                            // Only doc, docx, pdf and txt set an icon, matched without regard to
                            // case; any other extension clears the icon.
                            switch (adapterModel.getAttachment().getExtension().toLowerCase()) {
                                case "docx":
                                case "doc":
                                    fileTypeImageView.setImageResource(R.drawable.ic_doc);
                                    break;
                                case "pdf":
                                    fileTypeImageView.setImageResource(R.drawable.ic_file_pdf);
                                    break;
                                case "txt":
                                    fileTypeImageView.setImageResource(R.drawable.ic_text);
                                    break;
                                default:
                                    fileTypeImageView.setImageDrawable(null);
                                    break;
                            }
                        } else {
                            fileLayout.setVisibility(View.GONE);
                            fileImage.setVisibility(View.VISIBLE);
                            Bitmap bitmap = convertBase64ToBitmap(adapterModel.getAttachment().getBase64File());

                            if (bitmap != null) {
                                fileImage.setImageBitmap(bitmap);
                            } else {
                                // On failure, the image view is hidden.
                                fileImage.setVisibility(View.GONE);
                                System.out.println("Failed to decode Base64 string.");
                            }
                        }
                    } else {
                        fileImage.setVisibility(View.GONE);
                        fileLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    /**
     * Pulses the dots forever: the alpha and the scale animations share the same 1200ms cycle,
     * start delay and interpolator, so they move in step.
     */
    private void animateDots(ImageView dotImageView) {
        // Alpha animation for fading in/out
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(dotImageView, "alpha", 0.2f, 1f, 0.2f);
        fadeAnimator.setDuration(1200);
        fadeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        fadeAnimator.setRepeatMode(ObjectAnimator.RESTART);
        fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // ScaleX and ScaleY animation for subtle size changes (scaling up and down)
        android.animation.Keyframe keyframeScaleX1 = android.animation.Keyframe.ofFloat(0f, 1f);
        // The scale peaks at 1.15 halfway through each cycle and returns to 1 at the end.
        android.animation.Keyframe keyframeScaleX2 = android.animation.Keyframe.ofFloat(0.5f, 1.15f);
        android.animation.Keyframe keyframeScaleX3 = android.animation.Keyframe.ofFloat(1f, 1f);
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofKeyframe("scaleX", keyframeScaleX1, keyframeScaleX2, keyframeScaleX3);

        android.animation.Keyframe keyframeScaleY1 = android.animation.Keyframe.ofFloat(0f, 1f);
        android.animation.Keyframe keyframeScaleY2 = android.animation.Keyframe.ofFloat(0.5f, 1.15f);
        android.animation.Keyframe keyframeScaleY3 = android.animation.Keyframe.ofFloat(1f, 1f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofKeyframe("scaleY", keyframeScaleY1, keyframeScaleY2, keyframeScaleY3);

        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(dotImageView, scaleXHolder, scaleYHolder);
        scaleAnimator.setDuration(1200);  // Same duration as the fade so both stay in sync
        scaleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleAnimator.setRepeatMode(ObjectAnimator.RESTART);
        scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // Random start delay of up to 300ms
        long randomDelay = (long) (Math.random() * 300);
        fadeAnimator.setStartDelay(randomDelay);
        scaleAnimator.setStartDelay(randomDelay);

        // Play both animations together
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeAnimator, scaleAnimator);
        animatorSet.start();
        dotAnimatorSet = animatorSet;
    }

    /**
     * Converts simple markdown with non-greedy regexes, so paired markers close at their nearest
     * match. Newlines become <br> last, because Html.fromHtml would collapse raw newlines into
     * spaces.
     */
    public String markdownToHtml(String str) {
        str = str.replaceAll("\\*\\*(.*?)\\*\\*", "<b>$1</b>");  // Convert **...** to <b>
        str = str.replaceAll("_(.*?)_", "<i>$1</i>");  // Convert _..._ to <i>
        str = str.replaceAll("`([^`]+)`", "<code>$1</code>");  // Convert back-ticks `...` to <code>
        // For example, "[site](x)" becomes "<a href=\"x\">site</a>".
        str = str.replaceAll("\\[(.*?)\\]\\((.*?)\\)", "<a href=\"$2\">$1</a>");  // Convert [text](url) to <a href="">
        str = str.replace("\n", "<br>");  // Handle newlines
        return str;
    }

    /**
     * Decodes an image from a base64 string and returns null on any exception, including a null
     * input. BitmapFactory also returns null when the bytes are not an image.
     */
    public static Bitmap convertBase64ToBitmap(String base64Str) {
        try {
            // Strips a data-URI header such as "data:image/png;base64," by keeping the text after
            // the first comma.
            if (base64Str.contains(",")) {
                base64Str = base64Str.split(",")[1];
            }

            byte[] decodedBytes = Base64.decode(base64Str, Base64.DEFAULT);

            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Reveals the text one character at a time, every 20ms
    private void animateText(Message message, int index, AiListener iAiListener) {
        // The bound is inclusive, so the last step shows the full text. A 100-character reply
        // takes 101 steps of 20ms, about 2 seconds.
        if (index <= message.fullText.length()) {
            // The prefix is rebuilt from fullText on every step instead of appending one
            // character.
            message.visibleText.setLength(0);
            message.visibleText.append(message.fullText, 0, index);
            title.setText(Html.fromHtml(message.visibleText.toString(), Html.FROM_HTML_MODE_COMPACT));

            // Each step posts to the main looper, so the TextView is always updated on the UI
            // thread.
            textHandler.postDelayed(() -> animateText(message, index + 1, iAiListener), 20);
        } else {
            // The listener is called here without a null check, so a live AI reply needs a
            // non-null listener.
            iAiListener.goToLast();
            message.isAnimating = false;
        }
    }

}
