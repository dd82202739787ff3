/*
 * Declares an empty class that holds no constants or methods.
 */
package com.vellevo.wjshop.contants;

public class AppConstant {
}
