package com.ixlalia.ralralia.control.network;


import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.YqsAppWelcomeModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit.Response;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)

public class RestServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void welcomeInfoReturnsTheSeededWelcome() throws Exception {
        Response<ApiModel<YqsAppWelcomeModel>> response = RestService.api().welcomeInfo().execute();

        assertEquals("SUCCESS", response.body().getCode());
        YqsAppWelcomeModel welcome = response.body().getResult();
        assertEquals("welcome/start.png", welcome.getWelcomeImg());
        assertEquals("http://www.app.example/welcome", welcome.getWelcomeUrl());
        assertEquals(Integer.valueOf(3), welcome.getRemainTime());
    }
}
