/*
 * Shows three plans as top, middle and bottom cards and buys the chosen one through a Billing
 * object. onCreate binds views, applies dark colors when the IS_NIGHT_MODE preference is true,
 * creates Billing, then init shows placeholders, selects the top card and polls until
 * billing.skuDetailsList fills, writing each plan's total and derived weekly price into its card.
 * Tapping a card sets billing.selectedSku to 0, 1 or 2, paints that card's texts with a gradient
 * and clears the other two. The purchase button starts billing.launchPurchaseFlow once a real
 * price has replaced the top placeholder, and onDestroy ends and drops Billing.
 */
package instagram.photo.video.downloader.repost.insta.iap;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.StaticLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.android.billingclient.api.SkuDetails;

import instagram.photo.video.downloader.repost.insta.FeedBackActivity;
import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.utils.GlobalFunctionsKt;
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil;

import java.util.Currency;
import java.util.Locale;

public class IapActivity extends AppCompatActivity{
    private static final String TAG = "Billing: IapActivity -> ";
    /**
     * Created in onCreate before init runs and set to null in onDestroy; the price poll in init
     * reads this field on every run.
     */
    private Billing billing;
    private ConstraintLayout topBox;
    private ConstraintLayout midBox;
    private ConstraintLayout botBox;
    private TextView perMonthTop;
    private TextView perMonthMid;
    private TextView perMonthBot;
    private TextView costWeeklyTop;
    private TextView costWeeklyMid;
    private TextView costWeeklyBot;
    private TextView perWeekTop;
    private TextView perWeekMid;
    private TextView perWeekBot;
    private TextView monthly;
    private TextView halfYearly;
    private TextView yearly;
    private TextView purchaseButton;
    private View checkCircleTop;
    private View checkCircleMid;
    private View checkCircleBot;
    private ImageView closeButton;
    private TextView featureTv;
    private TextView featureTv2;
    private TextView featureTv3;
    /**
     * Gradient start and end colors for the selected card; init reads them before its first
     * selectTop call, which needs them.
     */
    private int colorPrimary;
    private int colorPrimaryDark;
    private SharedPrefUtil sharedPrefUtil;
    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = GlobalFunctionsKt.updateBaseContextLocale(newBase);
        super.attachBaseContext(context);
    }
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getResources();
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: end is called before the field is cleared, and the cleared field is what
        // the price poll tests.
        if (billing != null) {
            billing.end();
            billing = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iap);
        // Views must be bound before switchToDarkMode and init, since both use these fields
        // without null checks.
        initViews();
        sharedPrefUtil =  SharedPrefUtil.Companion.getInstance();
        // A null SharedPrefUtil or a missing flag keeps the light layout colors.
        if(sharedPrefUtil !=null && sharedPrefUtil.getBoolean("IS_NIGHT_MODE",false)) {
            switchToDarkMode();
        }
        // Billing has to exist before init: selectTop writes billing.selectedSku and the poll
        // reads billing.skuDetailsList.
        billing = new Billing(this);
        init();
    }

    private void init() {

        colorPrimary = ResourcesCompat.getColor(getResources(),R.color.colorPrimary,null);
        colorPrimaryDark = ResourcesCompat.getColor(getResources(),R.color.colorPrimaryDark,null);

        // The ". . ." text on perMonthTop is what the purchase button tests, so purchases stay
        // blocked until the monthly price is written.
        perMonthTop.setText(". . .");
        perMonthMid.setText(". . .");
        perMonthBot.setText(". . .");

        costWeeklyTop.setText(". . .");
        costWeeklyBot.setText(". . .");
        costWeeklyMid.setText(". . .");

        setClickListeners();
        // Billing buys the plan at selectedSku, 0 until a card is tapped: the top card shows as chosen.
        selectTop();

        // Poll until the billing client has loaded the SKU details, then show the prices
        Handler handler1 = new Handler();
        // The Handler uses the looper of the thread running onCreate, the main thread, so run can
        // update views directly; the first check comes 50 ms after init.
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once onDestroy clears billing, this returns without reposting and the poll ends.
                if(billing == null) return;
                // No details yet: the same Runnable reposts itself every 50 ms, and this repeats
                // until the list is non-empty or billing is null.
                if(billing.skuDetailsList.isEmpty()){
                    handler1.postDelayed(this, 50);
                }else{
                    // Filling happens in a single pass over the list, after which the poll stops.
                    // Each SKU goes by its id: one containing month to the top card, else one
                    // containing half to the middle card, else the bottom card; an id containing
                    // both words lands on top.
                    for (SkuDetails details : billing.skuDetailsList) {
                        String cost = details.getPrice();
                        // Currency.getInstance throws IllegalArgumentException for a currency code
                        // it does not support.
                        Currency currency = Currency.getInstance(details.getPriceCurrencyCode());
                        String symbol = currency.getSymbol();
                        if (details.getSku().contains("month")) {
                            perMonthTop.setText(cost.concat(getString(R.string.total)));
                            // Micros are the price times 1,000,000, so dividing by 4,000,000 gives
                            // the price over 4 weeks: 10,000,000 micros (10.00) gives 2.5, shown
                            // as 2.50.
                            Float weeklyCost = (float) details.getPriceAmountMicros() / 4000000f;
                            // The figure uses the default locale's decimal separator, for example
                            // 2,50 under a German locale, and the symbol is prefixed with no
                            // space, while getPrice arrives already formatted.
                            String weeklyCostText = symbol + String.format(Locale.getDefault(), "%.2f", weeklyCost);
                            costWeeklyTop.setText(weeklyCostText);
                        } else if (details.getSku().contains("half")) {
                            perMonthMid.setText(cost.concat(getString(R.string.total)));
                            // 24,000,000 is 6 months of 4 weeks times 1,000,000: 48,000,000 micros
                            // (48.00) gives 2.00 a week.
                            Float weeklyCost = (float) details.getPriceAmountMicros() / 24000000f;
                            String weeklyCostText = symbol + String.format(Locale.getDefault(), "%.2f", weeklyCost);
                            costWeeklyMid.setText(weeklyCostText);
                        } else {
                            perMonthBot.setText(cost.concat(getString(R.string.total)));
                            // 48,000,000 is 12 months of 4 weeks times 1,000,000: 96,000,000
                            // micros (96.00) gives 2.00 a week.
                            Float weeklyCost = (float) details.getPriceAmountMicros() / 48000000f;
                            String weeklyCostText = symbol + String.format(Locale.getDefault(), "%.2f", weeklyCost);
                            costWeeklyBot.setText(weeklyCostText);
                        }
                    }
                }
            }
        }, 50);
    }

    /**
     * Runs once from onCreate when night mode is set, before any card is selected; nothing in this
     * class restores the light colors.
     */
    private void switchToDarkMode() {
        findViewById(R.id.iap_parent).setBackgroundColor(ContextCompat.getColor(this,R.color.dark_mode_color));
        featureTv.setTextColor(ContextCompat.getColor(this,R.color.white));
        featureTv2.setTextColor(ContextCompat.getColor(this,R.color.white));
        featureTv3.setTextColor(ContextCompat.getColor(this,R.color.white));
        monthly.setTextColor(ContextCompat.getColor(this,R.color.white));
        halfYearly.setTextColor(ContextCompat.getColor(this,R.color.white));
        yearly.setTextColor(ContextCompat.getColor(this,R.color.white));
        ((ImageView) findViewById(R.id.check)).setColorFilter(getResources().getColor(R.color.white));
        ((ImageView) findViewById(R.id.check2)).setColorFilter(getResources().getColor(R.color.white));
        ((ImageView) findViewById(R.id.check3)).setColorFilter(getResources().getColor(R.color.white));
        // Cards get the dark selector drawable; selection changes only their activated state,
        // never the drawable.
        topBox.setBackground(ContextCompat.getDrawable(this,R.drawable.box_bg_selector_dark));
        midBox.setBackground(ContextCompat.getDrawable(this,R.drawable.box_bg_selector_dark));
        botBox.setBackground(ContextCompat.getDrawable(this,R.drawable.box_bg_selector_dark));
    }

    /**
     * Each field binds to an id in activity_iap, so this must run after setContentView.
     */
    private void initViews() {
        topBox = findViewById(R.id.topCard);
        midBox = findViewById(R.id.middleCard);
        botBox = findViewById(R.id.bottomCard);
        monthly = findViewById(R.id.monthly);
        halfYearly = findViewById(R.id.halfYearly);
        yearly = findViewById(R.id.yearly);
        perMonthTop = findViewById(R.id.perMonthTop);
        perMonthMid = findViewById(R.id.perMonthMid);
        perMonthBot = findViewById(R.id.perMonthBot);
        costWeeklyTop = findViewById(R.id.costWeeklyTop);
        costWeeklyMid = findViewById(R.id.costWeeklyMid);
        costWeeklyBot = findViewById(R.id.costWeeklyBottom);
        perWeekTop = findViewById(R.id.perWeekTop);
        perWeekMid = findViewById(R.id.perWeekMid);
        perWeekBot = findViewById(R.id.perWeekBot);
        checkCircleTop = findViewById(R.id.checkCircleTop);
        checkCircleMid = findViewById(R.id.checkCircleMid);
        checkCircleBot = findViewById(R.id.checkCircleBot);
        closeButton = findViewById(R.id.closeButton);
        purchaseButton = findViewById(R.id.purchaseButton);
        featureTv = findViewById(R.id.feature_tv);
        featureTv2 = findViewById(R.id.feature_tv2);
        featureTv3 = findViewById(R.id.feature_tv3);
    }

    private void setClickListeners() {
        // Each card tap re-runs its select method, so tapping the already selected card rebuilds
        // its gradients without other change.
        topBox.setOnClickListener(v -> selectTop());
        midBox.setOnClickListener(v -> selectMid());
        botBox.setOnClickListener(v -> selectBottom());
        closeButton.setOnClickListener(v -> finish());
        purchaseButton.setOnClickListener(v -> {
            // Only perMonthTop is checked; since the poll writes every SKU in one pass, if no SKU
            // id contains month the top keeps its placeholder and the button never starts a
            // purchase.
            if (!perMonthTop.getText().toString().contains(". . .")) {
                billing.launchPurchaseFlow();
            }
        });
        findViewById(R.id.billingContactUs).setOnClickListener(v -> {
            startActivity(new Intent(this,FeedBackActivity.class));
        });
    }

    private void selectBottom() {
        // Index 2 pairs with the bottom card, as 0 and 1 pair with the top and middle cards in
        // selectTop and selectMid.
        billing.selectedSku = 2;

        // Each gradient runs horizontally from colorPrimary at x 0 to colorPrimaryDark at the
        // text's measured width at this moment; CLAMP keeps the end color beyond that width.
        Shader textShader1=new LinearGradient(
                0, 0, StaticLayout.getDesiredWidth(yearly.getText(),yearly.getPaint()), 0,
                new int[]{colorPrimary,colorPrimaryDark},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        yearly.getPaint().setShader(textShader1);

        Shader textShader2=new LinearGradient(
                0, 0, StaticLayout.getDesiredWidth(perMonthBot.getText(),perMonthBot.getPaint()), 0,
                new int[]{colorPrimary,colorPrimaryDark},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        perMonthBot.getPaint().setShader(textShader2);

        Shader textShader3=new LinearGradient(
                0, 0, StaticLayout.getDesiredWidth(costWeeklyBot.getText(),costWeeklyBot.getPaint()), 0,
                new int[]{colorPrimary,colorPrimaryDark},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        costWeeklyBot.getPaint().setShader(textShader3);

        Shader textShader4=new LinearGradient(
                0, 0, StaticLayout.getDesiredWidth(perWeekBot.getText(),perWeekBot.getPaint()), 0,
                new int[]{colorPrimary,colorPrimaryDark},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        perWeekBot.getPaint().setShader(textShader4);

        // Activating this card and clearing the other two leaves exactly one card and one circle
        // activated after any select call.
        checkCircleBot.setActivated(true);
        botBox.setActivated(true);
        unSelectTop();
        unSelectMid();
    }

    private void selectMid() {
        // Same steps as selectBottom with index 1 and the middle card's four texts.
        billing.selectedSku = 1;

        Shader textShader1=new LinearGradient(
                0, 0, StaticLayout.getDesiredWidth(halfYearly.getText(),halfYearly.getPaint()), 0,
                new int[]{colorPrimary,colorPrimaryDark},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        halfYearly.getPaint().setShader(textShader1);

        Shader textShader2=new LinearGradient(
                0, 0, StaticLayout.getDesiredWidth(perMonthMid.getText(),perMonthMid.getPaint()), 0,
                new int[]{colorPrimary,colorPrimaryDark},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        perMonthMid.getPaint().setShader(textShader2);

        Shader textShader3=new LinearGradient(
                0, 0, StaticLayout.getDesiredWidth(costWeeklyMid.getText(),costWeeklyMid.getPaint()), 0,
                new int[]{colorPrimary,colorPrimaryDark},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        costWeeklyMid.getPaint().setShader(textShader3);

        Shader textShader4=new LinearGradient(
                0, 0, StaticLayout.getDesiredWidth(perWeekMid.getText(),perWeekMid.getPaint()), 0,
                new int[]{colorPrimary,colorPrimaryDark},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        perWeekMid.getPaint().setShader(textShader4);

        checkCircleMid.setActivated(true);
        midBox.setActivated(true);
        unSelectBot();
        unSelectTop();

    }

    private void selectTop() {
        // Also called by init while prices still read ". . .", so the first gradients are sized to
        // that placeholder text until the card is selected again.
        billing.selectedSku = 0;

        Shader textShader1=new LinearGradient(
                0, 0, StaticLayout.getDesiredWidth(monthly.getText(),monthly.getPaint()), 0,
                new int[]{colorPrimary,colorPrimaryDark},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        monthly.getPaint().setShader(textShader1);

        Shader textShader2=new LinearGradient(
                0, 0, StaticLayout.getDesiredWidth(perMonthTop.getText(),perMonthTop.getPaint()), 0,
                new int[]{colorPrimary,colorPrimaryDark},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        perMonthTop.getPaint().setShader(textShader2);

        Shader textShader3=new LinearGradient(
                0, 0, StaticLayout.getDesiredWidth(costWeeklyTop.getText(),costWeeklyTop.getPaint()), 0,
                new int[]{colorPrimary,colorPrimaryDark},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        costWeeklyTop.getPaint().setShader(textShader3);

        Shader textShader4=new LinearGradient(
                0, 0, StaticLayout.getDesiredWidth(perWeekTop.getText(),perWeekTop.getPaint()), 0,
                new int[]{colorPrimary,colorPrimaryDark},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        perWeekTop.getPaint().setShader(textShader4);

        checkCircleTop.setActivated(true);
        topBox.setActivated(true);
        unSelectBot();
        unSelectMid();
    }

    /**
     * With the shader removed, each text draws in its plain text color again; the three unSelect
     * methods mirror the select methods' view sets.
     */
    private void unSelectTop() {
        checkCircleTop.setActivated(false);
        topBox.setActivated(false);

        monthly.getPaint().setShader(null);
        perMonthTop.getPaint().setShader(null);
        costWeeklyTop.getPaint().setShader(null);
        perWeekTop.getPaint().setShader(null);
    }

    private void unSelectMid() {
        checkCircleMid.setActivated(false);
        midBox.setActivated(false);

        halfYearly.getPaint().setShader(null);
        perMonthMid.getPaint().setShader(null);
        costWeeklyMid.getPaint().setShader(null);
        perWeekMid.getPaint().setShader(null);
    }

    private void unSelectBot() {
        checkCircleBot.setActivated(false);
        botBox.setActivated(false);

        yearly.getPaint().setShader(null);
        perMonthBot.getPaint().setShader(null);
        costWeeklyBot.getPaint().setShader(null);
        perWeekBot.getPaint().setShader(null);
    }
}
