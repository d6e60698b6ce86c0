/*
 * A bottom sheet where the user pastes group links, one per line, and sends them into a chat.
 * onCreate reads the arguments set by newInstance, and the sheet is forced open to full height
 * when shown. The send button drops empty lines, accepts one to twenty links, joins them with
 * commas and passes them to groupLinkValidationAPI. That method runs the check on the IO
 * dispatcher. On a clean result it sends the same text over the websocket and closes the sheet;
 * otherwise it lists the rejected links or shows a toast.
 */
package com.py.hichat.chat

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.py.hichat.models.ModelGroupLinkCheck
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilWebSocket
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentBottomGroupLinkBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * newInstance writes the arguments and onCreate reads them with these same keys; a missing key
 * leaves false and an empty string.
 */
private const val ARG_IS_GROUP = "ARG_IS_GROUP"
private const val ARG_CHAT_ID = "ARG_CHAT_ID"
class BottomFragmentGroupLink : BottomSheetDialogFragment() {
    private lateinit var mBinding: FragmentBottomGroupLinkBinding
    private var mIsGroup = false
    private var mIndex = 0
    /**
     * Target of the send, read in onCreate; it stays empty if the argument was never supplied.
     */
    private var mChatId = ""
    private var mText = ""

    companion object {
        @JvmStatic
        fun newInstance(
            isGroup:Boolean,
            chatId:String
        ) =
            BottomFragmentGroupLink().apply {
                // Values go through the arguments Bundle rather than fields, so they survive the
                // fragment being recreated.
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_GROUP, isGroup)
                    putString(ARG_CHAT_ID, chatId)
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, which is why it is set in onCreate
        // and not later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DisableDragStyle)

        arguments?.let {
            mIsGroup = it.getBoolean(ARG_IS_GROUP)
            mChatId = it.getString(ARG_CHAT_ID,"")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Expanding in the show listener works because the sheet has a behavior to drive once the
        // dialog is shown; without this it can open collapsed at its peek height.
        dialog.setOnShowListener {
            val bottomSheetDialog = this.dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.behavior

            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentBottomGroupLinkBinding.inflate(inflater, container, false)

        Log.e("mIsGroup",mIsGroup.toString())
        Log.e("mChatId",mChatId)

        // Lets a long list of rejected links scroll inside the error view.
        mBinding.tvErrorLinks.movementMethod = ScrollingMovementMethod()

        mBinding.tvSend.setOnClickListener{
            if(mBinding.etGroupLink.text.toString().length>0){
                Log.e("etGroupLink",mBinding.etGroupLink.text.toString())
                // For example "a\n\nb\n" splits into "a", "", "b", "", and the loop keeps only "a"
                // and "b". A line holding only spaces is not empty, so it is kept.
                val arr=mBinding.etGroupLink.text.toString().split("\n")
                Log.e("arr",arr.size.toString())

                val list= ArrayList<String>()
                for(item in arr){
                    if(item.length>0){
                        list.add(item)
                    }
                }

                // Reached when the input has only line breaks, such as "\n\n".
                if(list.size==0){
                    mBinding.tvErrorLinks.setText(R.string.group_link_error)
                    mBinding.tvErrorLinks.visibility=View.VISIBLE
                }else if(list.size>20){
                    mBinding.tvErrorLinks.setText(R.string.group_card_send_hint)
                    mBinding.tvErrorLinks.visibility=View.VISIBLE
                }else{
                    // For example "a" and "b" become "a,b"; this exact string is both validated
                    // and, if accepted, sent.
                    val text=TextUtils.join(",",list)

                    Log.e("text", TextUtils.join(",",list))

                    //校验群链接
                    groupLinkValidationAPI(text)
                }
            }else{
                mBinding.tvErrorLinks.setText(R.string.group_card_send_hint)
                mBinding.tvErrorLinks.visibility=View.VISIBLE
            }
        }

        //取消
        mBinding.tvCancel.setOnClickListener{
            dismiss()
        }


        return mBinding.root
    }

    private fun groupLinkValidationAPI(text: String) {
        // The coroutine starts on the main thread, so the view updates after withContext run on
        // the main thread.
        MainScope().launch {
            val response = withContext(Dispatchers.IO) {
                UtilAPI.groupLinkValidation(
                    text
                )

            }

            // The sheet may be dismissed while the request runs; touching the binding or
            // requireContext after that would fail.
            if (!isAdded) {
                return@launch
            }

            if (response.isNotEmpty()) {
                val goModel = Gson().fromJson(
                    response,
                    ModelGroupLinkCheck::class.java
                )

                when (goModel.code) {
                    200 -> {
                        // A 200 response with an empty data list means every link passed.
                        if(goModel.data.size==0){
                            //正确直接发送
                            mBinding.tvErrorLinks.visibility=View.GONE
                            //发送群聊链接

                            if(mIsGroup){
                                //群发送
                                UtilWebSocket.getInstance()?.groupSendLink(mChatId, text,ArrayList())
                            }else{
                                //单聊发送
                                UtilWebSocket.getInstance()?.userSendLink(mChatId, text)
                            }

                            dismiss()
                        }else{
                            //返回错误链接，再次校验
                            val value= StringBuilder()
                            // Adds one formatted line per rejected link, with a newline between
                            // lines but none after the last; two bad links x and y give two lines.
                            for (i in 0 until goModel.data.size){
                                if(goModel.data.size==1||i==goModel.data.size-1){
                                    value.append(String.format(getString(R.string.group_link_error_format),goModel.data[i]))
                                }else{
                                    value.append(String.format(getString(R.string.group_link_error_format),goModel.data[i])).append("\n")
                                }
                            }

                            mBinding.tvErrorLinks.setText(value.toString())
                            mBinding.tvErrorLinks.visibility=View.VISIBLE
                        }

                    }
                    // A 401 response only closes the sheet.
                    401 -> {
                        //退出
                        dismiss()
                    }
                    else -> {
                        // Any other code shows the message resource carried in the response.
                        Toast.makeText(requireContext(), getString(goModel.strRes), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                // An empty response body is treated as a system error.
                Toast.makeText(requireContext(), R.string.err_system, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
