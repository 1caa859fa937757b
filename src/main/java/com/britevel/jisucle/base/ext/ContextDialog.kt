/*
 * Shows a non-cancelable privacy consent dialog and suspends the caller until the user taps agree
 * or cancel, resuming with true or false. The dialog is shown first and its window configured
 * afterwards. The body text gets a clickable, colored span over the bracketed policy title that
 * opens PrivacyPolicyActivity. If the coroutine is cancelled, the dialog is dismissed.
 */
package com.britevel.jisucle.base.ext

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.britevel.jisucle.base.util.GlobalUtil
import com.britevel.jisucle.base.util.dp2px
import com.britevel.jisucle.base.util.getScreenWidth
import com.britevel.jisucle.databinding.DialogPrivacyPolicyBinding
import com.britevel.jisucle.privacy.PrivacyPolicyActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend inline fun Context.privacyPolicyDialog(): Boolean {
    return suspendCancellableCoroutine { cancellableContinuation ->
        val dialog = AlertDialog.Builder(this@privacyPolicyDialog).create()
        // The window is configured only after show(), so the AlertDialog has already built its own
        // layout and the content view set below replaces it.
        dialog.show()
        dialog.setCancelable(false)
        val dialogView = DialogPrivacyPolicyBinding.inflate(LayoutInflater.from(this@privacyPolicyDialog))
        dialog.window?.run {
            // 设置contentView
            setContentView(dialogView.root)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 设置属性, 比如宽高, 位置属性等
            val attributes = attributes
            // Width is the screen width minus 40dp, so the centered dialog keeps a margin on each
            // side.
            attributes.width = getScreenWidth() - dp2px(40f)
            // Assigning flags replaces any existing window flags with dim-behind alone, and a
            // dimAmount of 0.5 darkens the content behind by half.
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes.dimAmount = 0.5f
            this.attributes = attributes
        }
        val string =
            "感谢您选择${GlobalUtil.appName}!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》内的所有条款，尤其是:\n" +
                    "1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款; \n" +
                    "2. 约定我们的限制责任、免责条款; 您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!"
        val spannableString = SpannableStringBuilder()
        spannableString.append(string)
        // Adding 1 to the closing bracket's index makes the exclusive span end include that
        // bracket, so both brackets are colored and clickable.
        val s1i = string.indexOf("《", 0, false)
        val s2i = string.indexOf("》", 0, false) + 1
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@privacyPolicyDialog, PrivacyPolicyActivity::class.java)
                startActivity(intent)
            }
        }
        spannableString.setSpan(clickableSpan, s1i, s2i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#580EFF"))
        spannableString.setSpan(foregroundColorSpan, s1i, s2i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        dialogView.tv1.movementMethod = LinkMovementMethod.getInstance() // 点击事件需加上这句，否则点击无效
        dialogView.tv1.text = spannableString
        dialogView.tvCancel.setOnClickListener {
            dialog.dismiss()
            // Dismissing before resuming closes the dialog before the caller continues with the
            // result.
            cancellableContinuation.resume(false)
        }
        dialogView.tvAgree.setOnClickListener {
            dialog.dismiss()
            cancellableContinuation.resume(true)
        }
        // If the waiting coroutine is cancelled, the dialog is dismissed so it does not outlive
        // the request.
        cancellableContinuation.invokeOnCancellation {
            dialog.dismiss()
        }
    }
}
