/*
 * Keeps the reader's parsed replies and forwards each one to the presenter. onBtDataReturned reads
 * the two-letter command from a raw packet, wraps the packet in the matching response class and
 * appends it to the list. Only then does it call the presenter's handler, which fetches the reply
 * back through getResponse. A VI packet empties the list before it is stored, so each VI begins a
 * fresh exchange, while other packets accumulate until the next VI or onDestroy.
 */
package com.evvolin.torvitro.refactor.bt.impl;

import com.evvolin.torvitro.refactor.bt.IBTMainModel;
import com.evvolin.torvitro.refactor.bt.IBTMainPresenter;
import com.evvolin.torvitro.refactor.bt.response.AEResponse;
import com.evvolin.torvitro.refactor.bt.response.ARResponse;
import com.evvolin.torvitro.refactor.bt.response.BluetoothResponse;
import com.evvolin.torvitro.refactor.bt.response.COResponse;
import com.evvolin.torvitro.refactor.bt.response.CSResponse;
import com.evvolin.torvitro.refactor.bt.response.FCResponse;
import com.evvolin.torvitro.refactor.bt.response.GIResponse;
import com.evvolin.torvitro.refactor.bt.response.GPResponse;
import com.evvolin.torvitro.refactor.bt.response.GVResponse;
import com.evvolin.torvitro.refactor.bt.response.SEResponse;
import com.evvolin.torvitro.refactor.bt.response.VIResponse;
import com.evvolin.torvitro.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class BTMainModel implements IBTMainModel {

    public IBTMainPresenter presenter;

    /**
     * Ordered from oldest to newest. It becomes null after onDestroy, after which getResponse and
     * onBtDataReturned throw NullPointerException.
     */
    public List<BluetoothResponse> responses;

    public BTMainModel(BTMainPresenter presenter) {
        this.presenter = presenter;
        responses = new ArrayList<>();
    }

    @Override
    public BluetoothResponse getResponse(String commandCode) {
        BluetoothResponse response;
        // Scans from the newest entry backwards, so the latest reply for a command wins; it
        // returns null when no entry matches.
        for (int i = responses.size() - 1; i >= 0; i--) {
            response = responses.get(i);
            if (ByteUtils.isCommand(response.getCmdCode(), commandCode)) {
                return response;
            }
        }

        return null;
    }

    @Override
    public void onBtDataReturned(byte[] byteArray) {

        // bytes 3 and 4 carry the two-letter command code
        StringBuffer sb = new StringBuffer();
        // The packet needs at least five bytes, or this throws ArrayIndexOutOfBoundsException.
        // Upper-casing lets lowercase codes match; for example, the bytes 'g' and 'p' give "GP".
        String command = sb.append((char) byteArray[3]).append((char) byteArray[4]).toString().toUpperCase();
        switch (command) {
            case "AE":
                responses.add(new AEResponse(byteArray));
                presenter.handleAE();
                break;
            case "AR":
                responses.add(new ARResponse(byteArray));
                presenter.handleAR();
                break;
            case "CO":
                responses.add(new COResponse(byteArray));
                presenter.handleCO();
                break;
            case "CS":
                responses.add(new CSResponse(byteArray));
                presenter.handleCS();
                break;
            case "FC":
                responses.add(new FCResponse(byteArray));
                presenter.handleFC();
                break;
            case "GI":
                responses.add(new GIResponse(byteArray));
                presenter.handleGI();
                break;
            case "GP":
                responses.add(new GPResponse(byteArray));
                presenter.handleGP();
                break;
            case "GV":
                responses.add(new GVResponse(byteArray));
                presenter.handleGV();
                break;
            case "SE":
                responses.add(new SEResponse(byteArray));
                presenter.handleSE();
                break;
            case "VI":
                // The list is cleared before adding, so lookups after a VI cannot return replies
                // from an earlier exchange.
                responses.clear();
                responses.add(new VIResponse(byteArray));
                presenter.handleVI();
                break;
            // Unrecognized commands are neither stored nor reported.
            default:
                break;

        }
    }

    @Override
    public void onDestroy() {
        if (responses != null) {
            responses.clear();
            responses = null;
        }
    }
}
