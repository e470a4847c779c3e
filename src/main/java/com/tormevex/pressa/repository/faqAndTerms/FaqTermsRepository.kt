/*
 * Gives the FAQ, terms and policy screens one entry point. Authorization state and phone number
 * come from local preferences, while policy, terms, FAQ and feedback posting go straight to the
 * remote API.
 */
package com.tormevex.pressa.repository.faqAndTerms

import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.dto.FeedBackBody

class FaqTermsRepository(
    private val preferenceStorage: PreferenceManager,
    private val apiService: ApiInterface
) {
    fun isUserAuthorized() = preferenceStorage.isAuthorized()
    fun phoneNumber() = preferenceStorage.getPhoneNumber()

    fun fetchPolicy() = apiService.policy()

    fun fetchTerms() = apiService.terms()

    fun fetchFaq() = apiService.faq()

    fun postFeed(feedBackBody: FeedBackBody) = apiService.postFeed(feedBackBody)
}
