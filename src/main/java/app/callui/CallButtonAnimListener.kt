/*
 * Toggles one call control (camera, microphone, or speaker/call type) on one of four call screens
 * once the pressed button's animation finishes. The int kind picks which activity type target is
 * cast to. Comparing view against that activity's binding then picks the control. Each branch
 * flips a boolean on the activity and updates icons, visibility and, on the Zego screens, the
 * engine. onAnimationStart disables the view and onAnimationEnd re-enables it, so the button is
 * locked only between those two callbacks.
 */
package app.callui

import android.view.View
import android.view.animation.Animation
import app.call.BaseActivity
import com.py.hichat.R
import com.py.hichat.chat.voip.ActivityCallIn
import com.py.hichat.chat.voip.ActivityCallOut
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.ActivityZegoPrivate

// Applies a call control toggle once the button's animation ends; the button stays disabled while it animates.
class CallButtonAnimListener(
    val view: View,
    val target: BaseActivity,
    val kind: Int
) : Animation.AnimationListener {

    /**
     * Dispatch has two levels: kind selects the cast, which throws ClassCastException if target is
     * not that activity type, and any kind other than the three constants falls to the
     * ActivityZegoPrivate branch. A view matching no control on that binding changes nothing and
     * is still re-enabled.
     */
    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            KIND_CALL_IN -> {
                val activity = target as ActivityCallIn
                val binding = activity.mBinding
                when {
                    view == binding.imgCamera -> {
                        // The icon is picked from the value before the flip: with isVisible true
                        // it sets vi_close_camera, then isVisible becomes false and the else block
                        // shows the preview.
                        if (activity.isVisible) binding.imgCamera.setImageResource(R.drawable.vi_close_camera)
                        else binding.imgCamera.setImageResource(R.drawable.vi_open_camera)
                        activity.isVisible = !activity.isVisible
                        if (activity.isVisible) {
                            // With isVisible now true, the avatar is shown and the preview hidden.
                            // The default face appears whenever contactItem or its icon is null.
                            if (activity.contactItem?.icon != null) binding.imgDefaultFace.setVisibility(View.GONE)
                            else binding.imgDefaultFace.setVisibility(View.VISIBLE)
                            binding.sdvPic.setVisibility(View.VISIBLE)
                            binding.preview.setVisibility(View.GONE)
                        } else {
                            binding.sdvPic.setVisibility(View.GONE)
                            binding.imgDefaultFace.setVisibility(View.GONE)
                            binding.preview.setVisibility(View.VISIBLE)
                        }
                    }

                    view == binding.imgMic -> {
                        // Like the camera branch, the icon comes from the old isMuted: muted true
                        // sets vi_call, then the flag flips to false.
                        if (activity.isMuted) binding.imgMic.setImageResource(R.drawable.vi_call)
                        else binding.imgMic.setImageResource(R.drawable.vi_call_off)
                        activity.isMuted = !activity.isMuted
                    }

                    view == binding.imgSound -> {
                        // Here the sound button flips isVideoCall and leaves the icon to
                        // updateCallTypeIcon.
                        activity.isVideoCall = !activity.isVideoCall
                        activity.updateCallTypeIcon()
                    }
                }
            }

            KIND_CALL_OUT -> {
                val activity = target as ActivityCallOut
                val binding = activity.mBinding
                when {
                    view == binding.btnCamera -> {
                        // Unlike the incoming-call camera branch, the flag flips first and
                        // updateCameraButton draws from the new value. Camera off shows
                        // voiceCallLayout and hides previewView.
                        activity.isCameraOff = !activity.isCameraOff
                        activity.updateCameraButton()
                        if (activity.isCameraOff) {
                            if (activity.contact?.icon != null) binding.imgDefaultFace.setVisibility(View.GONE)
                            else binding.imgDefaultFace.setVisibility(View.VISIBLE)
                            binding.voiceCallLayout.setVisibility(View.VISIBLE)
                            binding.previewView.setVisibility(View.GONE)
                        } else {
                            binding.voiceCallLayout.setVisibility(View.GONE)
                            binding.imgDefaultFace.setVisibility(View.GONE)
                            binding.previewView.setVisibility(View.VISIBLE)
                        }
                    }

                    view == binding.btnMic -> {
                        if (activity.isMicOff) binding.btnMic.setImageResource(R.drawable.vi_call)
                        else binding.btnMic.setImageResource(R.drawable.vi_call_off)
                        activity.isMicOff = !activity.isMicOff
                    }

                    view == binding.btnSpeaker -> {
                        activity.isSpeakerOn = !activity.isSpeakerOn
                        activity.updateSpeakerButton()
                    }
                }
            }

            KIND_ZEGO_GROUP -> {
                val activity = target as ActivityZegoGroup
                val binding = activity.mBinding
                when {
                    view == binding.imgCamera -> {
                        // The new isVoiceCallUi goes straight to mutePublishStreamVideo, so voice
                        // UI true mutes outgoing video. The flip-camera button is also made
                        // invisible and disabled while video is off.
                        activity.isVoiceCallUi = !activity.isVoiceCallUi
                        val voiceOnly = activity.isVoiceCallUi
                        activity.zegoEngine?.mutePublishStreamVideo(voiceOnly)
                        activity.currentVideoUser?.setMIsCameraMute(activity.isVoiceCallUi)
                        if (activity.isVoiceCallUi) {
                            binding.imgCamera.setImageResource(R.drawable.vi_open_camera)
                            binding.imgCameraFlip.setVisibility(View.INVISIBLE)
                            binding.imgCameraFlip.setEnabled(false)
                        } else {
                            binding.imgCamera.setImageResource(R.drawable.vi_close_camera)
                            binding.imgCameraFlip.setVisibility(View.VISIBLE)
                            binding.imgCameraFlip.setEnabled(true)
                        }
                        // Refreshes the whole video grid so the camera-mute flag on
                        // currentVideoUser is drawn.
                        activity.mZEGOGroupVideoAdapter.notifyDataSetChanged()
                    }

                    view == binding.imgMic -> {
                        activity.isCallActive = !activity.isCallActive
                        // isCallActive is passed as the mute flag, so true mutes the microphone
                        // and shows vi_call_off. Engine calls use ?., so a null zegoEngine still
                        // lets the flag and the UI change.
                        activity.zegoEngine?.muteMicrophone(activity.isCallActive)
                        if (activity.isCallActive) binding.imgMic.setImageResource(R.drawable.vi_call_off)
                        else binding.imgMic.setImageResource(R.drawable.vi_call)
                        activity.currentVideoUser?.setMIsMicMute(activity.isCallActive)
                        activity.mGroupCallMemberListRecyclerViewAdapter.notifyDataSetChanged()
                        activity.mZEGOGroupVideoAdapter.notifyDataSetChanged()
                    }

                    view == binding.imgSound -> {
                        activity.isVideoEnabled = !activity.isVideoEnabled
                        // isVideoEnabled drives the audio route here: true routes audio to the
                        // speaker and sets vi_speaker.
                        activity.zegoEngine?.setAudioRouteToSpeaker(activity.isVideoEnabled)
                        if (activity.isVideoEnabled) binding.imgSound.setImageResource(R.drawable.vi_speaker)
                        else binding.imgSound.setImageResource(R.drawable.vi_speaker_off)
                        activity.currentVideoUser?.setMIsUseSpeaker(activity.isVideoEnabled)
                    }
                }
            }

            else -> {
                val activity = target as ActivityZegoPrivate
                val binding = activity.mBinding
                when {
                    view == binding.imgCamera -> {
                        // Private calls flip the flag, redraw it via updateCameraState, mute
                        // published video to match, and hide cvPreview while the camera is off.
                        activity.isCameraOff = !activity.isCameraOff
                        activity.updateCameraState()
                        activity.zegoEngine?.mutePublishStreamVideo(activity.isCameraOff)
                        if (activity.isCameraOff) binding.cvPreview.setVisibility(View.GONE)
                        else binding.cvPreview.setVisibility(View.VISIBLE)
                    }

                    // The mic buttons of the voice layout and the video layout share one flag, so
                    // either button toggles the same state.
                    view == binding.imgMic || view == binding.imgMicVideo -> {
                        activity.isMicMuted = !activity.isMicMuted
                        activity.updateMicState()
                        activity.zegoEngine?.muteMicrophone(activity.isMicMuted)
                    }

                    view == binding.imgSound || view == binding.imgSoundVideo -> {
                        activity.isSpeakerOn = !activity.isSpeakerOn
                        activity.zegoEngine?.setAudioRouteToSpeaker(activity.isSpeakerOn)
                        activity.updateSpeakerState()
                    }
                }
            }
        }
        // Runs after every branch, unmatched views included, undoing the disable from
        // onAnimationStart.
        view.setEnabled(true)
    }

    override fun onAnimationStart(animation: Animation) {
        // Blocks taps while the animation runs, so a second toggle cannot start before the first
        // is applied.
        view.setEnabled(false)
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    companion object {
        /**
         * Values for kind; any other value selects the private Zego screen.
         */
        const val KIND_CALL_IN: Int = 0
        const val KIND_CALL_OUT: Int = 1
        const val KIND_ZEGO_GROUP: Int = 2
    }
}
