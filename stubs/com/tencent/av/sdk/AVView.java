// Stand-in for the Tencent AV SDK's AVView: describes one rendered video stream.
package com.tencent.av.sdk;

public class AVView {
}
