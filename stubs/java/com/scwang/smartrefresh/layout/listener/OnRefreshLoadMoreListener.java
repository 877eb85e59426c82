/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry here serves: the members the app calls. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
