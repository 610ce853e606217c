/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry): the event
 * callbacks of a session. The stand-in delivers them on the main looper.
 */
package us.zoom.sdk;

import java.util.List;

/**
 * ZoomVideoSDK only ever calls onError, onSessionJoin, the no-argument onSessionLeave,
 * onUserAudioStatusChanged, onUserVideoStatusChanged and onUserShareStatusChanged. The other
 * callbacks, such as onUserJoin, onChatNewMessageNotify and onSessionLeave with a reason, never
 * arrive here, while the real SDK sends them as those events happen.
 */
public interface ZoomVideoSDKDelegate {
    void onAnnotationHelperCleanUp(ZoomVideoSDKAnnotationHelper helper);

    void onAnnotationPrivilegeChange(boolean enable, ZoomVideoSDKUser userId);

    void onCallCRCDeviceStatusChanged(ZoomVideoSDKCRCCallStatus status);

    void onCalloutJoinSuccess(ZoomVideoSDKUser calloutUser, String strName);

    void onCameraControlRequestReceived(ZoomVideoSDKUser user, ZoomVideoSDKCameraControlRequestType requestType, ZoomVideoSDKCameraControlRequestHandler handler);

    void onCameraControlRequestResult(ZoomVideoSDKUser user, boolean isApproved);

    void onChatDeleteMessageNotify(ZoomVideoSDKChatHelper chatHelper, String msgID, ZoomVideoSDKChatMessageDeleteType deleteBy);

    void onChatNewMessageNotify(ZoomVideoSDKChatHelper chatHelper, ZoomVideoSDKChatMessage messageItem);

    void onChatPrivilegeChanged(ZoomVideoSDKChatHelper chatHelper, ZoomVideoSDKChatPrivilegeType currentPrivilege);

    void onCloudRecordingStatus(ZoomVideoSDKRecordingStatus status, ZoomVideoSDKRecordingConsentHandler handler);

    void onCommandChannelConnectResult(boolean isSuccess);

    void onCommandReceived(ZoomVideoSDKUser sender, String strCmd);

    void onError(int errorCode);

    void onHostAskUnmute();

    void onInviteByPhoneStatus(ZoomVideoSDKPhoneStatus status, ZoomVideoSDKPhoneFailedReason reason);

    void onLiveStreamStatusChanged(ZoomVideoSDKLiveStreamHelper liveStreamHelper, ZoomVideoSDKLiveStreamStatus status);

    void onLiveTranscriptionMsgError(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage spokenLanguage, ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage transcriptionLanguage);

    void onLiveTranscriptionMsgInfoReceived(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionMessageInfo messageInfo);

    void onLiveTranscriptionStatus(ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionStatus status);

    void onMicSpeakerVolumeChanged(int micVolume, int speakerVolume);

    void onMixedAudioRawDataReceived(ZoomVideoSDKAudioRawData rawData);

    void onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus status, ZoomVideoSDKUser userinfo, ZoomVideoSDKRawDataPipe rawDataPipe);

    void onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus status, ZoomVideoSDKUser userinfo, ZoomVideoSDKVideoCanvas videoCanvas);

    void onOneWayAudioRawDataReceived(ZoomVideoSDKAudioRawData rawData, ZoomVideoSDKUser user);

    void onOriginalLanguageMsgReceived(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionMessageInfo messageInfo);

    void onProxySettingNotification(ZoomVideoSDKProxySettingHandler handler);

    void onReceiveFileStatus(ZoomVideoSDKReceiveFile receiveFile, ZoomVideoSDKFileTransferStatus status);

    void onSSLCertVerifiedFailNotification(ZoomVideoSDKSSLCertificateInfo info);

    void onSendFileStatus(ZoomVideoSDKSendFile sendFile, ZoomVideoSDKFileTransferStatus status);

    void onSessionJoin();

    void onSessionLeave();

    void onSessionLeave(ZoomVideoSDKSessionLeaveReason reason);

    void onSessionNeedPassword(ZoomVideoSDKPasswordHandler handler);

    void onSessionPasswordWrong(ZoomVideoSDKPasswordHandler handler);

    void onShareAudioRawDataReceived(ZoomVideoSDKAudioRawData rawData);

    void onShareCanvasSubscribeFail(ZoomVideoSDKVideoSubscribeFailReason fail_reason, ZoomVideoSDKUser pUser, ZoomVideoSDKVideoView view);

    void onSpotlightVideoChanged(ZoomVideoSDKVideoHelper zoomVideoSDKVideoHelper, List<ZoomVideoSDKUser> userList);

    void onTestMicStatusChanged(ZoomVideoSDKTestMicStatus status);

    void onUVCCameraStatusChange(String cameraId, UVCCameraStatus status);

    void onUserActiveAudioChanged(ZoomVideoSDKAudioHelper audioHelper, List<ZoomVideoSDKUser> list);

    void onUserAudioStatusChanged(ZoomVideoSDKAudioHelper zoomVideoSDKAudioHelper, List<ZoomVideoSDKUser> userList);

    void onUserHostChanged(ZoomVideoSDKUserHelper helper, ZoomVideoSDKUser user);

    void onUserJoin(ZoomVideoSDKUserHelper userHelper, List<ZoomVideoSDKUser> userList);

    void onUserLeave(ZoomVideoSDKUserHelper userHelper, List<ZoomVideoSDKUser> userList);

    void onUserManagerChanged(ZoomVideoSDKUser user);

    void onUserNameChanged(ZoomVideoSDKUser user);

    void onUserRecordingConsent(ZoomVideoSDKUser user);

    void onUserShareStatusChanged(ZoomVideoSDKShareHelper helper, ZoomVideoSDKUser user, ZoomVideoSDKShareStatus status);

    void onUserVideoNetworkStatusChanged(ZoomVideoSDKNetworkStatus status, ZoomVideoSDKUser user);

    void onUserVideoStatusChanged(ZoomVideoSDKVideoHelper zoomVideoSDKVideoHelper, List<ZoomVideoSDKUser> userList);

    void onVideoAlphaChannelStatusChanged(boolean isAlphaModeOn);

    void onVideoCanvasSubscribeFail(ZoomVideoSDKVideoSubscribeFailReason fail_reason, ZoomVideoSDKUser pUser, ZoomVideoSDKVideoView view);
}
