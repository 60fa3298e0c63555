/*
 * Shows one agreement or policy text chosen by an integer protocol type from the launching Intent.
 * onCreate validates the type, sets a fixed toolbar title for types 1 to 7 and calls loadProtocol,
 * which fetches the text through ProtocolRepository; on success the server title may replace the
 * fixed one and the content is rendered by setupWebView. A loading indicator wraps the request,
 * and a request error closes the screen. On destroy the WebView is stopped, detached from its
 * clients and destroyed before the activity itself.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.WebPageBinding;
import app.imchat.ProtocolRepository;
import app.util.Logger;
import app.util.ToastUtils;
import io.reactivex.rxjava3.functions.Consumer;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.ProtocolResponse;

import androidx.annotation.Nullable;

public class H5AgreementActivity extends BaseActivity<WebPageBinding, ProtocolRepository> {

    public static final String TAG = "H5AgreementActivity";
    /**
     * Intent extra key for the integer protocol type; a missing value reads as -1 and closes the
     * screen.
     */
    public static final String EXTRA_PROTOCOL_TYPE = "protocol_type";

    @Override
    public ProtocolRepository createViewModel() {
        return new ProtocolRepository();
    }

    @Override
    public WebPageBinding createBinding() {
        return WebPageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 状态栏适配
        setupStatusBar(this, binding.overlayView);

        // 顶部条关闭按钮
        binding.toolbar.setOnCloseClickListener(this::finish);

        // With no Intent nothing is loaded and the screen stays blank.
        if (getIntent() != null) {
            int protocolType = getIntent().getIntExtra(EXTRA_PROTOCOL_TYPE, -1);
            if (protocolType == -1) {
                finish();
                return;
            }
            // 设置标题
            switch (protocolType) {
                // These titles show while loading; any other positive type gets no fixed title but
                // is still requested.
                case 1:
                    binding.toolbar.setTitle("示例应用服务协议");
                    break;
                case 2:
                    binding.toolbar.setTitle("隐私政策");
                    break;
                case 3:
                    binding.toolbar.setTitle("示例应用道具服务协议");
                    break;
                case 4:
                    binding.toolbar.setTitle("社区规范协议");
                    break;
                case 5:
                    binding.toolbar.setTitle("示例应用会员用户协议");
                    break;
                case 6:
                    binding.toolbar.setTitle("审核规范");
                    break;
                case 7:
                    binding.toolbar.setTitle("合作须知");
                    break;
                default:
                    break;
            }
            // 请求数据
            loadProtocol(protocolType);
        }
    }

    /**
     * Shows the loading indicator and passes the type to the repository with a success handler and
     * an error handler.
     */
    public final void loadProtocol(int protocolType) {
        showLoading();
        viewModel.fetchProtocol(
                protocolType,
                new Consumer<ProtocolResponse>() {
                    @Override
                    public void accept(ProtocolResponse response) throws Throwable {
                        // A response the repository does not count as a success changes nothing on
                        // screen; only the loading indicator is closed.
                        if (viewModel.isSuccess(response)) {
                            ProtocolResponse.Data data = response.getData();
                            if (data != null) {
                                data.getType();
                                String title = data.getTitle();
                                // An empty server title keeps the fixed title set in onCreate.
                                if (!TextUtils.isEmpty(title)) {
                                    binding.toolbar.setTitle(title);
                                }
                                String content = data.getContent();
                                // Logs the raw content at silent level before it is rendered.
                                Logger.silent(TAG, "content is " + content);
                                if (!TextUtils.isEmpty(content)) {
                                    setupWebView(content);
                                }
                            }
                        }
                        // Reached on every successful delivery, whatever the response held.
                        closeLoading();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On a failed request the loading indicator is closed, the error message
                        // is shown and the screen is closed.
                        closeLoading();
                        ToastUtils.showToast(throwable.getMessage());
                        finish();
                    }
                }
        );
    }

    /**
     * Renders with JavaScript and all zoom controls turned off.
     */
    public final void setupWebView(String rawHtml) {
        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        // 将 HTML 实体转换为原始 HTML
        String html = Html.fromHtml(rawHtml).toString();
        // The content arrives entity-escaped, so fromHtml(...).toString() turns text such as
        // &lt;p&gt; into real <p> markup before it is loaded as HTML; the tracking hook receives
        // the same arguments just before the real load.
        TrackInstrument.loadDataWithBaseURL(webView, null, html, "text/html", "UTF-8", null);
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        // Default clients, each registered with the tracking hook and then set on the WebView.
        WebViewClient webViewClient = new WebViewClient();
        TrackInstrument.setWebViewClient(webView, webViewClient);
        webView.setWebViewClient(webViewClient);
        WebChromeClient webChromeClient = new WebChromeClient();
        TrackInstrument.setWebChromeClient(webView, webChromeClient);
        webView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's page history first and leaves the activity only when
        // none is left.
        if (binding.webView != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The WebView is stopped and detached from its clients before destroy(), all before
        // super.onDestroy(); any exception is logged so the activity is still destroyed.
        if (binding.webView != null) {
            try {
                binding.webView.stopLoading();
                TrackInstrument.setWebChromeClient(binding.webView, null);
                binding.webView.setWebChromeClient(null);
                TrackInstrument.setWebViewClient(binding.webView, null);
                binding.webView.setWebViewClient(null);
                binding.webView.destroy();
            } catch (Exception ex) {
                Logger.error(TAG, "webView onDestroy error: " + ex);
            }
        }
        super.onDestroy();
    }

}
