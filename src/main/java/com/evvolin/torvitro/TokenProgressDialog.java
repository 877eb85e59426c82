package com.evvolin.torvitro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvolin.torvitro.api.APIObserver;
import com.evvolin.torvitro.databinding.DialogTokenProgressBinding;
import com.evvolin.torvitro.dialog.BaseDialogFragment2;
import com.evvolin.torvitro.utils.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Shows a fixed-size, centered progress dialog that fills over about five seconds and then closes
 * itself. A ticker, started when the view is created, emits on the main thread once per second and
 * advances the progress bar; the final tick dismisses the dialog. The subscription is kept so that
 * destroying the view stops it early.
 */
public final class TokenProgressDialog extends BaseDialogFragment2 {
  public static final String TAG = TokenProgressDialog.class.getSimpleName();

  public DialogTokenProgressBinding binding;
  /**
   * The running tick subscription; disposed and nulled in onDestroyView.
   */
  public Disposable disposable;

  public static TokenProgressDialog newInstance() {
    return new TokenProgressDialog();
  }

  @NonNull
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DialogTokenProgressBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    // Disposing stops later ticks from reaching a binding whose view is gone.
    if (disposable != null) {
      if (!disposable.isDisposed()) {
        disposable.dispose();
        disposable = null;
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Width is 80% of the screen and height a third of that, e.g. a 1080 px screen gives 864 by
    // 285 px.
    int width = (int) (AppUtils.getScreenWidth() * 0.8f);
    int height = (int) (width * 0.33f);

    if (getDialog() != null) {
      // Outside taps do not cancel, so the dialog stays for the whole countdown.
      getDialog().setCanceledOnTouchOutside(false);
      Window window = getDialog().getWindow();
      if (window != null) {
        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // intervalRange(0, 6, 0, 1, SECONDS) emits 0, 1, 2, 3, 4, 5, the first at once and then one
    // per second, so the last arrives after about five seconds.
    disposable = Observable.intervalRange(0, 6, 0, 1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new APIObserver<Long>() {
          @Override
          public void onNext(Long aLong) {
            getBinding().progressBar.setProgress(Math.toIntExact(aLong));
            // Tick 5 is the last; the bar is set to 5 first, then the dialog closes.
            if (aLong >= 5) {
              TokenProgressDialog.this.dismiss();
            }
          }
        });
  }

  private DialogTokenProgressBinding getBinding() {
    return binding;
  }
}
