/*
 * Shows the user's own QR code in a dialog and turns a scanned code into an add-contact request.
 * onCreate builds the payload and decodes the logo before onCreateView draws the code, so that
 * order must hold. Each menu click is handed to ScanMenuClickListener with an index from 0 to 3.
 * Each launcher forwards its result to ScanResultHandler with an index from 0 to 2.
 * handleScanResult reads the username back out of a scanned link in the same shape as the payload.
 */
package app.qr

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.ui.BaseDialogFragment
import app.databinding.AvatarRowBaseBinding
import app.util5.AppUtils
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.contacts.ActivityAddContact
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.isHqjNormalUser

class QrCodeFragment : BaseDialogFragment() {
    /**
     * Set in onCreate; being lateinit, reading it earlier throws.
     */
    private lateinit var qrCodeStr: String
    /**
     * onCreateView forces this non-null, so a failed decode throws there.
     */
    private var logoBitmap: Bitmap? = null
    private lateinit var mBinding: AvatarRowBaseBinding
    /**
     * Stays null until onCreateView renders the code.
     */
    var qrBitmap: Bitmap? = null
    /**
     * These launchers are registered as field initializers, so registration happens while the
     * fragment is constructed, before it starts, as the Activity Result API requires.
     */
    val contactLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted: Boolean ->
        ScanResultHandler(this, 0).onActivityResult(granted)
    }

    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted: Boolean ->
        ScanResultHandler(this, 1).onActivityResult(granted)
    }

    /**
     * Unlike the other two, this launcher passes an ActivityResult instead of a granted flag.
     */
    val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        ScanResultHandler(this, 2).onActivityResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
        logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.launcher_icon)
        // The query sits after the '#'. For '#/AddUser?username=a&id=1', the fragment is
        // '/AddUser?username=a&id=1', and handleScanResult parses that to read 'a'.
        qrCodeStr = "https://chatapp.example/fe/#/AddUser?username=${LoginInfoData.username}&id=${LoginInfoData.memberId}&app=chatapp"
        Log.v("qrCodeStr", qrCodeStr.toString())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_show_qr_code, container, false)
        qrBitmap = AppUtils.encodeQrWithLogo(qrCodeStr, resources.getDimensionPixelSize(R.dimen.qr_img_width), logoBitmap!!)
        mBinding.rightIcon.setImageBitmap(qrBitmap)
        mBinding.leftIcon.setOnClickListener(ScanMenuClickListener(this,0))
        mBinding.centerIcon.setOnClickListener(ScanMenuClickListener(this,1))
        // Hides the index-1 option for members of this type.
        if (isHqjNormalUser(ProfileMyData.memberType)) {
            mBinding.centerIcon.visibility = View.GONE
        }
        mBinding.rightRow.setOnClickListener(ScanMenuClickListener(this,2))
        mBinding.leftRow.setOnClickListener(ScanMenuClickListener(this,3))
        return mBinding.root
    }


    fun handleScanResult(data: String?) {
        try {
            //check the data url if it contains our usename
            val uri = Uri.parse(data)
            Log.v("uri",uri.toString())
            // The fragment is parsed as a URI of its own, since getQueryParameter only sees the
            // part before '#'.
            val fragmentUri = uri.fragment
            val fragmentUrl = Uri.parse(fragmentUri)
            val username = fragmentUrl.getQueryParameter("username")
            // If there is no username parameter, nothing happens and the dialog stays open.
            username?.let { username2 ->
                if (username2 == LoginInfoData.username)
                    Toast.makeText(requireContext(), R.string.you_cant_add_yourself_as_friend, Toast.LENGTH_SHORT).show()
                else {
                    val bun = Bundle()
                    bun.putString("KEY_USER_NAME", username2)
                    ChatUtils.startActivityWithExtras(
                        requireContext(),
                        ActivityAddContact::class.java,
                        bun
                    )
                }
                // Runs after both the self-scan toast and the add-contact launch.
                dismiss()
            }
        }catch (ex:Exception){
            // Any exception while parsing or launching ends up here.
            Toast.makeText(requireContext(), R.string.invalid_qr_code, Toast.LENGTH_SHORT).show()

        }


    }

}
