/*
 * Abstract ListItem base that the adapter item types shown here extend.
 */
package ui.adapteritems

import app.list.ListItem

abstract class BaseAdapterItem: ListItem
