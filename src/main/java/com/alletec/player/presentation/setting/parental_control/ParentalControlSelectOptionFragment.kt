/*
 * Shows three text choices for parental control and turns each click into a signal on the
 * activity-scoped AccountViewModel. secondText posts 3 and firstText posts 2 to mutableCount,
 * while thirdText sets mutableSuccess to true. Focus starts on secondText when the view is
 * created, and requestFocusOnFirst can put it back there.
 */
package com.alletec.player.presentation.setting.parental_control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.AccountViewModel
import app.ui.binding.DetailTextBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ParentalControlSelectOptionFragment : BaseFragment(), View.OnClickListener {


    /**
     * Shared with the host activity through Koin. This fragment only writes to it and never reads
     * it.
     */
    private val viewModel: AccountViewModel by activityViewModel()


    lateinit var binding: DetailTextBinding


    private fun bindClickListeners() {
        binding.secondText.setOnClickListener(this)
        binding.firstText.setOnClickListener(this)
        binding.thirdText.setOnClickListener(this)
    }

    /**
     * These writes are this fragment's only output, and any unregistered view falls through with
     * no effect.
     */
    override fun onClick(v: View?) {
        if (v == binding.secondText) {
            viewModel.mutableCount.value = 3
        } else if (v == binding.firstText) {
            viewModel.mutableCount.value = 2
        } else if (v == binding.thirdText) {
            viewModel.mutableSuccess.value = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = DetailTextBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondText.requestFocus()
        bindClickListeners()
    }

    /**
     * Focuses secondText, the same view that gets focus on creation. Because binding is lateinit,
     * calling this before onCreateView throws.
     */
    fun requestFocusOnFirst() {
        binding.secondText.requestFocus()
    }


    companion object {
        @JvmStatic
        fun newInstance(): ParentalControlSelectOptionFragment = ParentalControlSelectOptionFragment()
    }
}
