/*
 * Holds a CreditRepository created at construction and exposes it only as an ICreditRepository.
 */
package com.veldatia.credits;

import androidx.lifecycle.ViewModel;

import com.platform.usercenter.credits.respository.ICreditRepository;

import app.credit.impl.CreditRepository;

public class CreditViewModel extends ViewModel {

    public ICreditRepository repository;

    public CreditViewModel() {
        repository = new CreditRepository();
    }
}
