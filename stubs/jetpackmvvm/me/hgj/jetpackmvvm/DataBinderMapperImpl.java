// Stand-in for JetpackMvvm's generated DataBinderMapperImpl (library not served): the library brings no
// data-binding layouts, so this mapper maps none; the app's mapper lists it as a dependency.
package me.hgj.jetpackmvvm;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
