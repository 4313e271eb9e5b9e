package com.simple.easy.http;

/**
 * Replacement for the easy-http library's listener (not served here): a result callback whose
 * subclasses parse the body into their bean.
 */
public abstract class BeanListener<T> implements IResult<T> {
}
