package com.fenvetro.Model;

/**
 * Element type of the adapters' unused list1. Nothing reads or writes its members.
 */
public class RemoteCompanyModel {
}
