/*
 * Runs the language selection request inside the owner's lifecycleScope, so it is cancelled if the
 * owner is destroyed first.
 */
package com.evvolin.torvitro.helpers

import androidx.lifecycle.LifecycleOwner
import com.evvolin.torvitro.helpers.repositorys.LanguageRepository

class LanguageHelper(lifecycleOwner: LifecycleOwner) : BaseLifecycleCoroutine(lifecycleOwner) {
    fun selectLanguageRequest() {
        startCoroutineTask {
            LanguageRepository.selectLanguageRequest()
        }
    }
}
