/*
 * A LinearLayout that inflates one video-info layout into itself and offers chainable setters,
 * each changing one child view and returning this same instance. Text setters hide their label on
 * an empty string and show it with the text otherwise. The other setters toggle visibility, set a
 * background or drive a progress bar, and nothing is kept beyond the binding.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.main.databinding.ViewLayoutVideoInfoSingleBinding
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

class VideoItemView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * Passing true attaches the inflated layout as this view's child during construction, so every
     * setter can reach its views at once.
     */
    private var viewBinding: ViewLayoutVideoInfoSingleBinding = ViewLayoutVideoInfoSingleBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )


      fun hideBottom( hide:Boolean):VideoItemView{
        // GONE rather than INVISIBLE, so the hidden bottom area gives up its space in the layout.
        viewBinding.layoutVideoBottom.visibility= if (hide)  View.GONE else View.VISIBLE
        return this
    }

      fun setBackgroundRes(drawableRes:Int):VideoItemView{
        viewBinding.layoutVideoRoot.setBackgroundResource(drawableRes)
        return this
    }

      fun setUrl(url:String):VideoItemView{
        return this
    }

      fun hidePlayButton( hide:Boolean):VideoItemView{
        viewBinding.ivVideoPlay.visibility= if (hide)  View.GONE else View.VISIBLE
        return this
    }

      /**
       * ProgressBar clamps progress to its current max, so with the default max of 100,
       * setProgress(250) shows 100 even if setMaxProgress(500) is called afterwards.
       */
      fun setProgress(currentProgress:Int):VideoItemView{
        viewBinding.pbVideo.progress=currentProgress
        return this
    }

      fun setMaxProgress(maxProgress:Int):VideoItemView{
        viewBinding.pbVideo.max=maxProgress
        return this
    }




      fun setTagText(text:String):VideoItemView{
        // TextUtils.isEmpty checks only for zero length, so a string of spaces still shows the
        // tag.
        if(TextUtils.isEmpty(text)){
            viewBinding.tvVideoTag.visibility=View.GONE
        }else{
            viewBinding.tvVideoTag.visibility=View.VISIBLE
            viewBinding.tvVideoTag.text=text
        }
        return this
    }


      fun setBottomTitle(text:String):VideoItemView{
        if(TextUtils.isEmpty(text)){
            viewBinding.tvVideoTitleBottom.visibility=View.GONE
        }else{
            viewBinding.tvVideoTitleBottom.visibility=View.VISIBLE
            viewBinding.tvVideoTitleBottom.text=text
        }
        return this
    }

      fun setVideoName(text:String):VideoItemView{
        if(TextUtils.isEmpty(text)){
            viewBinding.tvVideoName.visibility=View.GONE
        }else{
            viewBinding.tvVideoName.visibility=View.VISIBLE
            viewBinding.tvVideoName.text=text
        }
        return this
    }



      fun setMiddleTitle(text:String):VideoItemView{
        if(TextUtils.isEmpty(text)){
            viewBinding.tvVideoTitleMiddle.visibility=View.GONE
        }else{
            viewBinding.tvVideoTitleMiddle.visibility=View.VISIBLE
            viewBinding.tvVideoTitleMiddle.text=text
        }
        return this
    }

      /**
       * Same pattern as the other text setters: an empty string hides the top title.
       */
      fun setTopTitle(text:String):VideoItemView{
        if(TextUtils.isEmpty(text)){
            viewBinding.tvVideoTitleTop.visibility=View.GONE
        }else{
            viewBinding.tvVideoTitleTop.visibility=View.VISIBLE
            viewBinding.tvVideoTitleTop.text=text
        }
        return this
    }
}
