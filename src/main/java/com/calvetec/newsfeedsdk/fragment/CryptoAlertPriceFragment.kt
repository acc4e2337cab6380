/*
 * Lets the user type a target price for one crypto coin on a number pad and saves it as an upper
 * or lower price alert. newInstance packs the coin details into the arguments bundle, and onCreate
 * reads them back into the fields. The current price either comes from those arguments or is
 * fetched in onViewCreated. Both the threshold icon and the up-or-down choice at save time compare
 * the typed value against that price. After a successful save, the back stack is cleared and the
 * alert list fragment is added in its place.
 */
package com.calvetec.newsfeedsdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.apicalls.ApiCrypto
import com.calvetec.newsfeedsdk.callbacks.NumberKeyboardListener
import com.calvetec.newsfeedsdk.databinding.FragmentCryptoAlertPriceBinding
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.model.feeds.Item
import com.calvetec.newsfeedsdk.utils.SpUtil
import java.math.BigDecimal
import java.math.RoundingMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.JvmStatic

class CryptoAlertPriceFragment : Fragment() {
    lateinit var binding: FragmentCryptoAlertPriceBinding
    /**
     * Null means no price was passed in, so it must be fetched. Until that fetch succeeds, every
     * comparison against it throws and is caught.
     */
    private var currPrice: Double? = null
    private var targetPrice: Double = 0.0
    private var coinName: String = ""
    private var coinId: String = ""
    private var coinIcon: String = ""

    companion object {

        @JvmStatic
        fun newInstance(
            coinId: String, coinName: String, coinIcon: String, targetPrice: Double, currPrice: Double?
        ): CryptoAlertPriceFragment {
            return CryptoAlertPriceFragment().apply {
                arguments = Bundle().apply {
                    putString("coinName", coinName)
                    putString("coinId", coinId)
                    putString("coinIcon", coinIcon)
                    putDouble("targetPrice", targetPrice)
                    // putSerializable is used because putDouble cannot store a null Double;
                    // onCreate casts the value back to Double?.
                    putSerializable("currPrice", currPrice)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            coinName = it.getString("coinName", "")
            coinId = it.getString("coinId", "")
            coinIcon = it.getString("coinIcon", "")
            targetPrice = it.getDouble("targetPrice")
            currPrice = it.getSerializable("currPrice") as Double?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCryptoAlertPriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Card.setFontFamily(binding.title, R.font.roboto_regular)
        Card.setFontFamily(binding.coinName, R.font.roboto_regular)
        Card.setFontFamily(binding.enterTargetPrice, R.font.roboto_regular)
        Card.setFontFamily(binding.editPrice, R.font.roboto_regular)
        Card.setFontFamily(binding.currPriceTitle, R.font.roboto_regular)
        Card.setFontFamily(binding.currPrice, R.font.roboto_regular, true)
        Card.setFontFamily(binding.setPriceTitle, R.font.roboto_regular)

        binding.backBtn.setOnClickListener {
            SpUtil.backPressListener?.onFragmentBackPressed()
        }

        binding.coinName.text = coinName
        Item.setImage(binding.coinSymbol, coinIcon)

        if (currPrice != null) {
            // The price is rounded half-even to two decimals and shown after the coin symbol; for
            // example, 1234.5678 is shown as 1234.57.
            binding.currPrice.text = "${Constants.cryptoCoinSymbol}${BigDecimal(currPrice!!).setScale(2, RoundingMode.HALF_EVEN)}"
        } else {
            // This fetch runs only when no price was passed in. The price is taken from the first
            // item of the first card. If that card or item is missing, or the price is null, the
            // exception is caught and the label keeps its layout text.
            ApiCrypto().getCryptoCoinDetails(coinId, null, null, null, null, object : ApiCrypto.CryptoResponseListener {
                override fun onSuccess(cryptoResponse: ApiCrypto.CryptoResponse, url: String, timeStamp: Long) {
                    try {
                        currPrice = cryptoResponse.cards[0].items[0].current_price
                        binding.currPrice.text = "${Constants.cryptoCoinSymbol}${BigDecimal(currPrice!!).setScale(2, RoundingMode.HALF_EVEN)}"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }

        binding.cryptoPriceAlert.setOnClickListener {
            try {
                // An empty field ends the click without saving or changing any views.
                if (binding.editPrice.text.isEmpty())
                    return@setOnClickListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The button is hidden and the saving indicator shown before the request. They are
            // switched back only if parsing fails below, not if the request itself fails.
            binding.cryptoPriceAlert.visibility = View.GONE
            binding.priceSaving.visibility = View.VISIBLE
            var upTarget: Double? = null
            var downTarget: Double? = null
            try {
                // A value strictly above the current price becomes the up target, and an equal or
                // lower value becomes the down target, so exactly one of the two is non-null. For
                // example, with a current price of 100, typing 120 sends up=120 and typing 100
                // sends down=100. If currPrice is still null or the text is not a number, the
                // catch restores the button and nothing is sent.
                if (binding.editPrice.text.toString().toDouble() > currPrice!!) {
                    upTarget = binding.editPrice.text.toString().toDouble()
                } else {
                    downTarget = binding.editPrice.text.toString().toDouble()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.cryptoPriceAlert.visibility = View.VISIBLE
                binding.priceSaving.visibility = View.GONE
                return@setOnClickListener
            }
            ApiCrypto().addCryptoAlert(
                coinId, upTarget, downTarget, object : ApiCrypto.CryptoAlertResponseListener {
                    override fun onSuccess() {
                        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the parent
                        // manager's back stack. The list fragment is then added without a back
                        // stack entry.
                        parentFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        parentFragmentManager.beginTransaction()
                            .add(
                                R.id.baseFragment,
                                CryptoAlertListFragment.newInstance()
                            )
                            .disallowAddToBackStack()
                            .commit()
                    }
                })
        }

        binding.numPad.setListener(object : NumberKeyboardListener {
            // The pad delivers the whole field text, which replaces the field's contents on each
            // key. The icon is then chosen by the same strictly-greater rule used when saving. An
            // unparsable value or an unknown current price is caught, leaving the previous icon in
            // place.
            override fun onResult(value: String, cursorAt: Int) {
                try {
                    binding.editPrice.setText(value)
                    if (value.toDouble() > currPrice!!) {
                        binding.thresholdIcon.setImageResource(R.drawable.ic_crypto_alert_upper_threshold)
                    } else {
                        binding.thresholdIcon.setImageResource(R.drawable.ic_crypto_alert_lower_threshold)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })


    }
}
