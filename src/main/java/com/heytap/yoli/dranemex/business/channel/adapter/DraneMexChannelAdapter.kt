/*
 * Shows one card in a RecyclerView that always has exactly one item. Creating the view holder
 * works out the channel type and the path to load. Binding creates the card once, after engine
 * start-up has succeeded, and then either loads the path or attaches the rendered view. On render
 * success the view is stored and notifyDataSetChanged runs, so the next bind attaches the view
 * instead of loading again. The card and its wrapper are reused by every bind until release clears
 * them.
 */
package com.heytap.yoli.dranemex.business.channel.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dranemex.DraneMexCardInterceptor
import app.dranemex.DraneMexMessageHelper
import com.heytap.yoli.dranemex.init.DraneMexCardInitializer
import com.nearme.instant.xcard.CardClient
import com.nearme.instant.xcard.InstantCard
import app.log4.YoliLog
import org.hapjs.card.api.Card
import org.hapjs.card.api.IRenderListener
import dranemex.DraneMexUtil
import app.render.RenderListener
import com.heytap.yoli.dranemex.R

class DraneMexChannelAdapter(
    val activity: Activity,
    val sourceUrl: String?
) : RecyclerView.Adapter<DraneMexChannelAdapter.CardItemViewHolder>() {

    /**
     * Pairs the single card with its rendered view. The view stays null until onRenderSuccess
     * fills it, and bind uses that null to decide whether to load or attach.
     */
    inner class CardWrapper(var card: Card?, var view: View?)
    private var renderCallback: RenderListener? = null
    private var cardWrapper: CardWrapper? = null
    private var channelType: String? = null
    /**
     * This is the path given to load. It stays equal to sourceUrl unless resolveChannel rewrites
     * it for a non-normal channel.
     */
    private var cardPath: String? = sourceUrl

    private fun resolveChannel() {
        sourceUrl?.let { url ->
            channelType = DraneMexUtil.getDraneMexType(url)
            // Non-normal channels drop the last query parameter before the path is rebuilt
            if (channelType != "normal") {
                // With no "&" the whole URL is kept as the path before personalising.
                var path = url.substringBeforeLast("&")
                // With "page?id=1&tab=2" the path reaching this call is "page?id=1". Only the last
                // "&" and what follows it are dropped.
                path = DraneMexUtil.appendPersonalise(path)
                cardPath = path
            }
        }
    }

    override fun onBindViewHolder(holder: CardItemViewHolder, position: Int) {
        // Before the engine reports INIT_SUCCESS the bind does nothing. The container is filled
        // only by a later bind.
        if (DraneMexCardInitializer.getInitState() == DraneMexCardInitializer.InitState.INIT_SUCCESS) {
            // The card is built once per adapter and reused by later binds. After release sets it
            // to null, the next bind builds a new one.
            if (cardWrapper == null) {
                val cardWrap = CardWrapper(CardClient.getInstance().createCardOnActivity(activity), null)
                DraneMexCardInterceptor.registerInterceptors(activity)
                cardWrap.card?.setAutoDestroy(false)
                cardWrap.card?.let { bindRenderListener(it) }
                cardWrapper = cardWrap
            }
            holder.bind(cardWrapper)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_card,parent,false)
        // Sets channelType and cardPath before bind reads cardPath for load and before
        // onRenderSuccess checks channelType.
        resolveChannel()
        return CardItemViewHolder(view)
    }

    override fun getItemCount() = 1

    inner class CardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardContainer: ConstraintLayout = itemView.findViewById(R.id.card_container)

        fun bind(cardWrapper: CardWrapper?) {
            // Clearing the container first keeps it from holding the card view twice when the
            // holder is rebound after notifyDataSetChanged.
            cardContainer.removeAllViews()
            if (cardWrapper?.view != null) {
                cardContainer.addView(cardWrapper.view)
            } else {
                // No view has been rendered yet, so loading starts here. The render listener later
                // stores the view and triggers the rebind.
                cardWrapper?.card?.load(cardPath, DraneMexCardInterceptor.getCardSession().toString())
            }
        }
    }

    fun release() {
        renderCallback = null
        (cardWrapper?.card as InstantCard?)?.unregisterMessageCallback()
        cardWrapper?.card?.destroy()
        cardWrapper = null
    }

    private fun bindRenderListener(card: Card) {
        card.setRenderListener(object : IRenderListener {
            override fun onRenderSuccess() {
                YoliLog.info(TAG, "onRenderSuccess")
                // Stores the rendered view so that bind attaches it rather than loading again.
                cardWrapper?.also { it.view = cardWrapper?.card?.view }

                // Only the "game" channel registers message callbacks. Release unregisters them.
                if(channelType == "game"){
                    cardWrapper?.card?.let { DraneMexMessageHelper.registerCardCallbacks(it) }
                }

                notifyDataSetChanged()
                renderCallback?.onRenderSuccess()

            }

            override fun onRenderProgress(): Boolean {
                YoliLog.info(TAG, "onRenderProgress")
                return false
            }

            override fun onRenderException(statusCode: Int, msg: String?) {
                YoliLog.info(TAG, "onRenderException, %s, %s", statusCode, msg)
            }

            override fun onRenderFailed(errorType: Int, msg: String?): Boolean {
                YoliLog.info(TAG, "onRenderFailed, %s, %s", errorType, msg)
                renderCallback?.onRenderStart()
                return false
            }

            override fun onRouter(link: String?) {
                YoliLog.info(TAG, "onRouter, %s", link)
            }
        })
    }

    fun setRenderCallback(callback: RenderListener) {
        this.renderCallback = callback
    }

    companion object{
        private const val TAG = "DraneMexChannelAdapter"
    }
}
