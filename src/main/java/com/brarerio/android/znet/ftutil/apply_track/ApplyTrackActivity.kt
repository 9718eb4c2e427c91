/*
 * Hosts a data-bound form where the user enters an account number and submits it through
 * ApplyTrackViewModel. Each edit to the field is copied into the view model's account and toggles
 * the title bar's right button. Pressing that button checks the account and calls commit(). The
 * screen then collects commitSuccess and, on true, shows a toast and goes back.
 */
package com.brarerio.android.znet.ftutil.apply_track

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.brarerio.android.znet.R
import com.brarerio.android.znet.base.BaseActivity
import com.brarerio.android.znet.databinding.ActivityApplyTrackBinding
import com.brarerio.android.znet.util.ToastUtil
import com.brarerio.android.znet.widget.SimpleTitleBar

class ApplyTrackActivity : BaseActivity() {
    private val mApplyTrackViewModel by viewModels<ApplyTrackViewModel>()

    private lateinit var mActivityApplyTrackBinding: ActivityApplyTrackBinding

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ApplyTrackActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityApplyTrackBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_track)
        mActivityApplyTrackBinding.model = mApplyTrackViewModel
        // The collect at the end suspends this coroutine for as long as the activity lives, so all
        // listener setup must stay above it; anything placed after collect would never run.
        lifecycleScope.launchWhenCreated {
            mActivityApplyTrackBinding.titlebar.setClickListener(object :
                SimpleTitleBar.OnClickListener() {
                override fun onBackClick() {
                    this@ApplyTrackActivity.onBackPressed()
                }

                override fun onRightBtnClick() {
                    val account = mApplyTrackViewModel.account
                    // A blank account stops here with a centered toast, so commit() only ever runs
                    // with non-blank input.
                    if (account.isNullOrBlank()) {
                        ToastUtil.toastCenter(this@ApplyTrackActivity, "请输入测试号码")
                        return
                    }
                    mApplyTrackViewModel.commit()
                }
            })

            mActivityApplyTrackBinding.etAccount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Keeps the view model's account in step with the field, because the
                    // right-button handler reads account rather than the view.
                    mApplyTrackViewModel.account = s.toString()
                    mActivityApplyTrackBinding.titlebar.setRightBtnSelected(!s.toString().isNullOrBlank())
                }
            })
            mApplyTrackViewModel.commitSuccess
                .collect {
                    // commitSuccess starts out false, so the first emission is ignored; only a
                    // true value shows the toast and closes the screen.
                    if (it) {
                        ToastUtil.toastCenter(this@ApplyTrackActivity, "提交成功")
                        this@ApplyTrackActivity.onBackPressed()
                    }
                }
        }
    }
}
