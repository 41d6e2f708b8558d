/*
 * Declares no methods, so implementing it only adds a type that code can check for.
 */
package com.melvitro.car.components.webview.interfaces;

public interface WebActivityInterface {
    
}
