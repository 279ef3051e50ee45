/*
 * Shows one page of a four-page guide. The "indexPosition" argument picks the main image and which
 * of the four indicator dots is drawn as selected. When attached to a GuideSpActivity, the
 * fragment looks up the host's pager. Its caption button either moves that pager forward or, on
 * the last page, opens the member or main screen and closes the top activity.
 */
package app.main

import android.app.Activity
import android.content.Intent
import android.view.View

import com.belrerio.satmap.BR
import com.belrerio.satmap.GuideSpActivity
import com.belrerio.satmap.MainActivity
import com.belrerio.satmap.R
import com.belrerio.satmap.mine.MemberActivity
import com.belrerio.satmap.util.NoSclloViewpager
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel

import app.base.BaseFragment
import app.common.ActivityStack
import app.common.SpUtils
import app.databinding.ImageGridBinding
import app.model.BindingConfig

class GuideFragment : BaseFragment<ImageGridBinding, EmptyViewMoldel>() {
    /**
     * Set only when the host is a GuideSpActivity and stays null otherwise, yet onPageButtonClick
     * dereferences it with !! on every page before the last.
     */
    var pager: NoSclloViewpager? = null
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    if(activity is GuideSpActivity ){
        pager = activity.findViewById(R.id.adviertviFts);
    }
    }

    /**
     * Indexed directly by the "indexPosition" argument, so that argument must lie between 0 and 3.
     */
    val pageIcons = arrayOf(
        R.mipmap.guide_1,
        R.mipmap.guide_2,
        R.mipmap.guide_3,
        R.mipmap.guide_4
    )
    
    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.fragment_guide_s_p, BR.activity, viewModel)

    override fun initView() {
        val index = requireArguments().getInt("indexPosition")
        binding.imageOne.setImageResource(pageIcons[index])
        // Exactly one of the four indicator images gets guide_select. Any index other than 0, 1 or
        // 2, such as 3, selects the fourth dot.
        when (index ){
            0 -> {
                binding.imageTwo.setImageResource(R.mipmap.guide_select)
                binding.imageThree.setImageResource(R.mipmap.guide_undo)
                binding.imageFour.setImageResource(R.mipmap.guide_undo)
                binding.imageFive.setImageResource(R.mipmap.guide_undo)
            }
            1 -> {
                binding.imageTwo.setImageResource(R.mipmap.guide_undo)
                binding.imageThree.setImageResource(R.mipmap.guide_select)
                binding.imageFour.setImageResource(R.mipmap.guide_undo)
                binding.imageFive.setImageResource(R.mipmap.guide_undo)
            }
            2 -> {
                binding.imageTwo.setImageResource(R.mipmap.guide_undo)
                binding.imageThree.setImageResource(R.mipmap.guide_undo)
                binding.imageFour.setImageResource(R.mipmap.guide_select)
                binding.imageFive.setImageResource(R.mipmap.guide_undo)
            }
            else -> {
                binding.imageTwo.setImageResource(R.mipmap.guide_undo)
                binding.imageThree.setImageResource(R.mipmap.guide_undo)
                binding.imageFour.setImageResource(R.mipmap.guide_undo)
                binding.imageFive.setImageResource(R.mipmap.guide_select)
            }
        }
        binding.caption.setOnClickListener {
            onPageButtonClick(index,it)
        }
    }

    private fun onPageButtonClick(index: Int, it: View) {
        when {
            // Pages 0 to 2 jump straight to the next page without animation. For example, index 1
            // moves the pager to item 2.
            index != 3 -> {
                // 点击按钮时切换到下一页
                pager!!.setCurrentItem(index + 1, false)
            }
            // On the last page, the stored "audit" flag (false when absent) picks the destination.
            SpUtils.getInstance().getBoolean("audit",false) -> {
                //添加 ອະນຸມັດ 审核态
                startActivity(Intent(requireContext(), MemberActivity::class.java).apply {
                    putExtra("showCancel", 1)
                })
                ActivityStack.instance!!.finishTopActivity()
            }
            else -> {
                // Without the audit flag the main screen opens instead, and the top activity is
                // closed in the same way.
                startActivity(Intent(requireContext(), MainActivity::class.java))
                ActivityStack.instance!!.finishTopActivity()
            }
        }
    }

    override fun getViewModelClass(): Class<EmptyViewMoldel> = EmptyViewMoldel::class.java
}
