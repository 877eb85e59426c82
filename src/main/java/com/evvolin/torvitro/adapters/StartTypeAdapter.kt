/*
 * Shows the ways to choose a machine. Rows of type 1 call onNumber when tapped and all other rows
 * call onQRCode, each row with a caption and a square image. pageType, set through upDataPage,
 * works with the list size to choose both the caption and the image scale. upDataPage rebinds
 * every row, so both change together.
 */
package com.evvolin.torvitro.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.ItemStartTypeBinding
import com.evvolin.torvitro.models.StartTypeInfo
import com.evvolin.torvitro.models.StartTypeInfoKt.NUMBER_START_TYPE
import com.evvolin.torvitro.utils.loadImage

class StartTypeAdapter(var list: List<StartTypeInfo>):RecyclerView.Adapter<StartTypeAdapter.ViewHolder>()
{
    /**
     * Must be assigned before any row is tapped, or the click throws because the lateinit property
     * is not initialized.
     */
    lateinit var  listener:ItemCliclListener

    @JvmName("setItemClickListener")
    fun setListener(listener: ItemCliclListener) {
        this.listener = listener
    }
    private var pageType=1



    override fun getItemCount(): Int {
        return list?.size?:0
    }

    fun upDataPage(page:Int)
    {
        pageType=page
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  ViewHolder {
        val binding = ItemStartTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: StartTypeAdapter.ViewHolder, position: Int) {
        if (list==null) return
        holder.onBindViewHolder(position)
    }




    inner class ViewHolder(var binding: ItemStartTypeBinding) : RecyclerView.ViewHolder(binding.root) {



        fun onBindViewHolder(position: Int)
        {
            val model=list[position]
            // The second caption is used only on page type 2 when more than one option is listed.
            // Other type-1 rows get the default caption, and every other type gets the QR code
            // caption.
            val tip: Int =if (1 == model.type)
            {
                if (pageType==2&&list.size>1)
                {
                    R.string.washbaord_input_label_title2
                }
                else
                {
                    R.string.washbaord_input_label_title
                }
            }
            else
            {
                R.string.scan_qrcode
            }
            binding.tip.text =binding.root.resources.getString(tip)

            // Size the image once the container has been measured
            binding.img.post { bindImage(model) }

            binding.item.setOnClickListener{
                if (model.type==NUMBER_START_TYPE)
                {
                    listener.onNumber()
                }
                else
                {
                    listener.onQRCode()
                }
            }
        }

        /**
         * Sizes the image as a square relative to the container's measured width, then loads it.
         */
        fun bindImage(info :StartTypeInfo){
            // The image side is a fraction of the container width. With a 500 px container, 0.4
            // gives 200x200, and 0.7 gives 350x350 on page type 2 with several options.
            var multiple=0.4f
            if (pageType==2&&list.size>1)
            {
                multiple=0.7f
            }
            val w =(binding.ctl.measuredWidth*multiple).toInt()
            // The same value is used for width and height, which keeps the image square.
            val params = LinearLayout.LayoutParams(w, w)
            binding.img.layoutParams=params
            binding.img.loadImage(info.idImg)
        }
    }



    interface ItemCliclListener
    {
        fun onNumber()
        fun onQRCode()
    }

}
