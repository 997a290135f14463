package com.valvotor.zhangshangyingxin.Bean;

public class jffsitemDTO {
}
