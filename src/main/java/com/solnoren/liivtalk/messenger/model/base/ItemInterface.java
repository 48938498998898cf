/*
 * Lets an item report its content type as an int; TreeNode implements it.
 */
package com.solnoren.liivtalk.messenger.model.base;

public interface ItemInterface {
    int getItemContentType();
}
